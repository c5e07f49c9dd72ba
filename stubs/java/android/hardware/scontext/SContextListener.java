// Stand-in for the device's sensor-hub service (android.hardware.scontext), which no registry
// serves: what a registered listener is told.
package android.hardware.scontext;

public interface SContextListener {

    void onSContextChanged(SContextEvent event);
}

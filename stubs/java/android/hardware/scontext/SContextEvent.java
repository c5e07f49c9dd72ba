// Stand-in for the device's sensor-hub service (android.hardware.scontext), which no registry
// serves: one event of a service, as its caller gives it.
package android.hardware.scontext;

public class SContextEvent {

    public final int service;
    public final int type;
    public final int angle;
    public final int speed;
    public final long timeStamp;

    public SContextEvent(int service, int type, int angle, int speed, long timeStamp) {
        this.service = service;
        this.type = type;
        this.angle = angle;
        this.speed = speed;
        this.timeStamp = timeStamp;
    }
}

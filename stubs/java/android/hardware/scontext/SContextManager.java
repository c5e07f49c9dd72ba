// Stand-in for the device's sensor-hub service (android.hardware.scontext), which no registry
// serves. It is a device, so this is a plain stand-in: it answers the feature level it was given,
// keeps the registered listeners per service (one hub for every manager, as on a device), and
// hands each event given to send() to those listeners, on the looper of the manager that
// registered them. A device with a hub has it as the Context's "scontext" system service.
package android.hardware.scontext;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class SContextManager {

    private static final Map<Integer, Map<SContextListener, Handler>> listeners = new HashMap<>();
    private final Map<Integer, Integer> featureLevels = new HashMap<>();
    private final Handler handler;

    public SContextManager(Looper looper) {
        handler = new Handler(looper);
    }

    public void setFeatureLevel(int service, int level) {
        featureLevels.put(service, level);
    }

    public int getFeatureLevel(int service) {
        return featureLevels.getOrDefault(service, 0);
    }

    public boolean registerListener(SContextListener listener, int service) {
        synchronized (listeners) {
            return listeners.computeIfAbsent(service, key -> new LinkedHashMap<>())
                .putIfAbsent(listener, handler) == null;
        }
    }

    public void unregisterListener(SContextListener listener) {
        synchronized (listeners) {
            for (Map<SContextListener, Handler> registered : listeners.values()) {
                registered.remove(listener);
            }
        }
    }

    public void unregisterListener(SContextListener listener, int service) {
        synchronized (listeners) {
            listeners.getOrDefault(service, new HashMap<>()).remove(listener);
        }
    }

    public void send(SContextEvent event) {
        synchronized (listeners) {
            listeners.getOrDefault(event.service, new HashMap<>()).forEach(
                (listener, looperHandler) -> looperHandler.post(() -> listener.onSContextChanged(event)));
        }
    }
}

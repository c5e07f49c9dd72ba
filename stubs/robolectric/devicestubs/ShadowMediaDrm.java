// Stand-in for the device's DRM module (android.media.MediaDrm), which Robolectric lacks: a
// Robolectric shadow (registered in robolectric.properties) that answers for the schemes and
// properties given to addScheme(), and for nothing else.
package devicestubs;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@Implements(MediaDrm.class)
public class ShadowMediaDrm {

    private static final Map<UUID, Map<String, String>> schemes = new LinkedHashMap<>();
    private Map<String, String> properties;

    public static void addScheme(UUID uuid, Map<String, String> properties) {
        schemes.put(uuid, properties);
    }

    public static void removeSchemes() {
        schemes.clear();
    }

    @Implementation
    protected void __constructor__(UUID uuid) throws UnsupportedSchemeException {
        properties = schemes.get(uuid);
        if (properties == null) {
            throw new UnsupportedSchemeException("Unsupported scheme: " + uuid);
        }
    }

    @Implementation
    protected static List<UUID> getSupportedCryptoSchemes() {
        return new ArrayList<>(schemes.keySet());
    }

    @Implementation
    protected String getPropertyString(String name) {
        String value = properties.get(name);
        if (value == null) {
            throw new IllegalArgumentException("Unknown property: " + name);
        }
        return value;
    }

    /**
     * Does nothing here, unlike MediaDrm.close(), which releases the object's native resources;
     * this shadow's properties stay readable afterward.
     */
    @Implementation
    protected void close() {
    }
}

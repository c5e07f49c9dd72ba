/*
 * Static pass-throughs to PowerManager.isPowerSaveMode and Locale.toLanguageTag; a null argument
 * throws NullPointerException.
 */
package unnamed;

import android.os.PowerManager;

import java.util.Locale;

public abstract class SystemCompat {

    public static boolean isPowerSaveEnabled(PowerManager powerManager) {
        return powerManager.isPowerSaveMode();
    }

    public static String toLanguageTag(Locale locale) {
        return locale.toLanguageTag();
    }
}

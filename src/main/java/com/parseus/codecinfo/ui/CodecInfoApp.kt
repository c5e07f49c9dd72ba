/*
 * Keeps the user's last chosen category in the private "settings" preferences and, at startup,
 * registers an ActivityLifecycleDelegate built from the InputMethodManager, two of its private
 * view fields and its finishInputLocked method. The contains check lets a missing choice come back
 * as null rather than 0, which would read as audio.
 */
package com.parseus.codecinfo.ui

import android.app.Application
import android.view.inputmethod.InputMethodManager
import unnamed.ActivityLifecycleDelegate

class CodecInfoApp : Application() {

    private val settings get() = getSharedPreferences("settings", MODE_PRIVATE)

    override fun onCreate() {
        super.onCreate()
        // The input-method leak fix needs these private members; where one is missing, it stays off.
        try {
            val type = InputMethodManager::class.java
            registerActivityLifecycleCallbacks(ActivityLifecycleDelegate(
                getSystemService(InputMethodManager::class.java),
                type.getDeclaredField("mServedView").apply { isAccessible = true },
                type.getDeclaredField("mNextServedView").apply { isAccessible = true },
                type.getDeclaredMethod("finishInputLocked").apply { isAccessible = true }
            ))
        } catch (e: ReflectiveOperationException) {
        }
    }

    /** The category that the user chose last, or null. */
    fun loadSelectedCodecCoroutine(): Int? =
        if (settings.contains("selected_codec")) settings.getInt("selected_codec", 0) else null

    /**
     * apply writes to disk in the background, so it returns at once; MainActivity calls this on
     * every category switch.
     */
    fun saveSelectedCodec(infoType: Int) = settings.edit().putInt("selected_codec", infoType).apply()
}

/*
 * Checks the two products of ContextServiceFactory: kind 0 gives a ColorSchemeBase of the five
 * system palettes, kind 1 the WallpaperManager. Also checks the compat helpers for tooltips, power
 * saving and language tags. Calling the factory is done with its invoke operator, written as a
 * trailing ().
 */
package unnamed

import android.app.WallpaperManager
import android.os.PowerManager
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ColorsAndCompatTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun kind0GivesTheSystemPalettes() {
        val scheme = ContextServiceFactory(context, 0)() as ColorSchemeBase
        listOf(scheme.accent1Colors, scheme.accent2Colors, scheme.accent3Colors, scheme.neutral1Colors, scheme.neutral2Colors)
            .forEach { assertEquals(listOf(0, 10, 50, 100, 200, 300, 400, 500, 600, 700, 800, 900, 1000), it.keys.toList()) }
        // Values are ColorValue wrappers of the resolved system colours, so data-class equality
        // compares the packed ARGB ints.
        assertEquals(ColorValue(context.getColor(android.R.color.system_accent1_500)), scheme.accent1Colors[500])
        assertEquals(ColorValue(context.getColor(android.R.color.system_neutral2_100)), scheme.neutral2Colors[100])
    }

    @Test
    fun otherKindsGiveTheWallpaperManager() {
        assertTrue(ContextServiceFactory(context, 1)() is WallpaperManager)
    }

    @Test
    fun compatHelpers() {
        val view = View(context)
        TooltipHelper.setTooltip(view, "Codec")
        assertEquals("Codec", view.tooltipText)
        TooltipHelper.setTooltip(view, null)
        // Setting null removes the tooltip.
        assertNull(view.tooltipText)

        val powerManager = context.getSystemService(PowerManager::class.java)
        shadowOf(powerManager).setIsPowerSaveMode(true)
        assertTrue(SystemCompat.isPowerSaveEnabled(powerManager))

        // The tag uses the hyphenated language-region form.
        assertEquals("en-US", SystemCompat.toLanguageTag(Locale.US))
    }
}

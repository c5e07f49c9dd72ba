/*
 * A zero-argument function that builds a value from the context on every invoke. Kind 0 yields a
 * new ColorSchemeProvider, and any other kind yields the system WallpaperManager.
 */
package unnamed

import android.app.WallpaperManager
import android.content.Context
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ContextServiceFactory(val context: Context, val kind: Int) : Lambda<Any>(0), Function0<Any> {
  override operator fun invoke(): Any = when (kind) {
    0 -> ColorSchemeProvider(context)
    else -> context.getSystemService(Context.WALLPAPER_SERVICE) as WallpaperManager
  }
}

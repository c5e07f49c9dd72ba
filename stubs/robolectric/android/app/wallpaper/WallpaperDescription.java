// Empty stand-in, on the test class path only: Robolectric 4.18.1's WallpaperManager shadow names
// this API-36 class, which SDK 35 lacks, so getSystemService("wallpaper") fails without it.
package android.app.wallpaper;

/**
 * Has no members, unlike the platform class it stands in for.
 */
public final class WallpaperDescription {
}

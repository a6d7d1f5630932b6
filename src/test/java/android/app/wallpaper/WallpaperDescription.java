// Test-only stand-in for the SDK 36 class android.app.wallpaper.WallpaperDescription. Robolectric 4.18.1's
// ShadowWallpaperManager names it in its method signatures; android-all 15 (SDK 35) lacks it, so WallpaperManager
// could not even initialise under the tests. Nothing uses it on SDK 35.
package android.app.wallpaper;

/**
 * Left empty, because the shadow needs only the type to exist.
 */
public final class WallpaperDescription {
}

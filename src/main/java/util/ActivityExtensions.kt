/*
 * Gives the activity's screen height in pixels, from window metrics on API 30+ or display metrics
 * on older releases.
 */
package util

import android.app.Activity
import android.util.DisplayMetrics
import android.view.WindowInsets

fun Activity.getScreenHeight(): Int {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
        val windowMetrics = windowManager.currentWindowMetrics
        val insets = windowMetrics.windowInsets
        val insetsHeight = insets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
        // Only the bottom system-bar inset is removed; the top one stays counted.
        return windowMetrics.bounds.height() - insetsHeight.bottom
    }
    val displayMetrics = DisplayMetrics()
    @Suppress("DEPRECATION")
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics.heightPixels
}

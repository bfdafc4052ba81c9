/*
 * Supplies app and device facts through AppInfo: the version name from the package manager, screen
 * metrics as text, and fixed SDK and platform labels. Each call reads the current values again;
 * nothing is cached.
 */
package ru.ralvodex.dallavik.util

import android.content.Context
import ru.ralvodex.base.domain.core.util.app.AppInfo

class AndroidAppInfo(
    private val context: Context
) : AppInfo {

    /**
     * With onlyNumber set, the first pattern wants a leading "v" and then drops it, and the second
     * finds three dot-separated numbers anywhere. For example, "v1.2.3-beta" gives "1.2.3", "build
     * 2.4.10" gives "2.4.10", and "dev" matches neither and is returned whole.
     */
    override fun getAppVersion(onlyNumber: Boolean): String {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val version = packageInfo.versionName.orEmpty()
        if (onlyNumber) {
            val versionRegex = Regex("^v\\d+.\\d+.\\d+").find(version)?.value?.substring(1)
            if (versionRegex != null) {
                return versionRegex
            }
            val vs = Regex("\\d+.\\d+.\\d+").find(version)?.value
            if (vs != null) {
                return vs
            }
        }
        return version
    }

    override fun getScreenSize(): String {
        val metrics = context.resources.displayMetrics
        val div: (String, String) -> String = { key, value ->
            "$key=$value;"
        }
        // Builds "key=value;" pairs in a fixed order, e.g. "density=2.0;densityDpi=320;...", with
        // a trailing semicolon after the last pair.
        return div("density", metrics.density.toString()) +
            div("densityDpi", metrics.densityDpi.toString()) +
            div("xdpi", metrics.xdpi.toString()) +
            div("ydpi", metrics.ydpi.toString()) +
            div("widthPixels", metrics.widthPixels.toString()) +
            div("heightPixels", metrics.heightPixels.toString()) +
            div("scaledDensity", metrics.scaledDensity.toString())
    }

    override fun getSdkVersion(): String {
        return "1.6.0"
    }

    override fun getPlatform(): String {
        return "android"
    }
}

// Stand-in for saschpe:android-customtabs, which no registry serves:
// opens a page in a Custom Tab of a browser that offers them, else through the fallback.
package saschpe.android.customtabs

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent

object CustomTabsHelper {
    /** The Custom Tabs extra that asks the browser to keep the app's process alive. */
    private const val EXTRA_CUSTOM_TABS_KEEP_ALIVE = "android.support.customtabs.extra.KEEP_ALIVE"

    /** What opens the page when no browser offers Custom Tabs. */
    interface CustomTabFallback {
        fun openUri(context: Context, uri: Uri)
    }

    /** Asks the browser to keep this app alive (bound to KeepAliveService) while the tab is open. */
    @JvmStatic
    fun addKeepAliveExtra(context: Context, intent: Intent) {
        val keepAlive = Intent().setClassName(context.packageName, KeepAliveService::class.java.name)
        intent.putExtra(EXTRA_CUSTOM_TABS_KEEP_ALIVE, keepAlive)
    }

    /** Opens [uri] in a Custom Tab, or with [fallback] when no installed browser offers them. */
    @JvmStatic
    fun openCustomTab(
        context: Context,
        customTabsIntent: CustomTabsIntent,
        uri: Uri,
        fallback: CustomTabFallback?
    ) {
        val packageName = CustomTabsClient.getPackageName(context, null)
        if (packageName == null) {
            fallback?.openUri(context, uri)
        } else {
            customTabsIntent.intent.setPackage(packageName)
            customTabsIntent.launchUrl(context, uri)
        }
    }
}

// Stand-in for saschpe:android-customtabs, which no registry serves:
// the fallback that hands the page to whatever app views it (ACTION_VIEW).
package saschpe.android.customtabs

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

class WebViewFallback : CustomTabsHelper.CustomTabFallback {
    override fun openUri(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.w("WebViewFallback", "No app can open $uri", e)
        }
    }
}

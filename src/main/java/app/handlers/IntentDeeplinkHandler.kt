/*
 * Called with whether a dynamic link was found; only when none was does it start deeplinks taken
 * from the intent's data URI and its link and deeplink_path extras.
 */
package app.handlers

import android.content.Intent
import android.net.Uri
import ru.ralvodex.dallavik.MainActivity
import timber.log.Timber

class IntentDeeplinkHandler(private val intent: Intent, private val activity: MainActivity) : Function1<Boolean, Unit> {
    override fun invoke(dynamicLinkFound: Boolean) {
        if (!dynamicLinkFound) {
            Timber.d("dynamic link not found in intent")
            val data: Uri? = this.intent.data
            if (data != null) {
                // A blank URI is skipped; a nonblank one goes through trimLink before it is
                // started.
                data.toString()?.takeIf { !it.isBlank() }?.also { string ->
                    this.activity.startDeeplink(this.activity.trimLink(string))
                }
            }
            // The three sources are checked independently, so an intent carrying several starts
            // one deeplink for each, in this order.
            this.intent.getStringExtra("link")?.also { deeplink ->
                this.activity.startDeeplink(deeplink)
            }
            this.intent.getStringExtra("deeplink_path")?.also { deeplink ->
                this.activity.startDeeplink(deeplink)
            }
        }
    }
}

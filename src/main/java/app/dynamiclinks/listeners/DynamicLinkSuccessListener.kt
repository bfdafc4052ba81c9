/*
 * Takes a pending dynamic-link result and, when it carries a link, marks the shared handler as
 * handled and passes the mapped deeplink to the callback.
 */
package app.dynamiclinks.listeners

import android.net.Uri
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import ru.ralvodex.dallavik.domain.entities.DeeplinkData
import ru.ralvodex.dallavik.dynamiclinks.DynamiclinksHandler

class DynamicLinkSuccessListener (val successListener: ((DeeplinkData?) -> Unit), val handler: DynamiclinksHandler)
    : OnSuccessListener<PendingDynamicLinkData?> {
    override fun onSuccess(data: PendingDynamicLinkData?) {
        val deeplink: Uri? = data?.link
        when(deeplink) {
            // A null result or a result without a link leaves handled unchanged and does not call
            // the callback.
            null -> {
            }
            else -> {
                handler.handled = true // Mark the dynamic link as handled
                successListener.invoke(handler.mapper.getDeeplink(deeplink))
            }
        }
    }
}

/*
 * Resolves a Firebase dynamic link from the given intent as soon as the handler is built, and
 * passes the link string to successListener only when the resolved data is non-null. The success
 * and failure listeners are scoped to the activity, while the complete listener is not. The
 * success and complete listeners also receive this handler itself.
 */
package ru.ralvodex.dallavik.dynamiclinks

import android.app.Activity
import android.content.Intent
import app.dynamiclinks.listeners.DynamicLinkCompleteListener
import app.dynamiclinks.listeners.DynamicLinkSuccessListener
import app.listeners.CallSingleOnSubscribe
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

class DynamiclinksHandler(activity: Activity, intent: Intent, errorListener: ((Exception) -> Unit)? = null, successListener: (String) -> Unit, completeListener: ((Boolean) -> Unit)? = null) {
    var handled = false

    val mapper = UriToDeeplinkMapper()

    init {
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(
                activity,
                DynamicLinkSuccessListener({ data -> data?.let { successListener(it.link) } }, this)
            )
            .addOnFailureListener(activity, CallSingleOnSubscribe(errorListener, 7))
            .addOnCompleteListener(
                DynamicLinkCompleteListener(completeListener, this)
            )
    }
}

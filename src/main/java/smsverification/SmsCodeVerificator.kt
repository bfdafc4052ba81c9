/*
 * Declares the SMS verification contract: a registered callback receives either the SMS text or an
 * Intent, and the service is started for an activity.
 */
package smsverification

import android.app.Activity
import timber.log.Timber

interface SmsCodeVerificator {
    fun register(onCompleteAction: (ReceivedData) -> Unit)

    abstract class ReceivedData {
        data class SmsContent(val content: String) : ReceivedData()
        data class Intent(val intent: android.content.Intent) : ReceivedData()
    }

    fun unregister()

    /**
     * The default onFailureAction logs through Timber, and the default onCompleteAction throws
     * IllegalArgumentException when invoked.
     */
    fun startService(
        activity: Activity,
        senderPhoneNumber: String? = null,
        onFailureAction: (Exception) -> Unit = { Timber.e(it) },
        onCompleteAction: () -> Unit = { throw IllegalArgumentException("Not implemented method") }
    )

}

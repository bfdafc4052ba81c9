/*
 * Wraps the Play services SMS User Consent API behind SmsCodeVerificator. startService must run
 * first: it creates the retriever client and asks for consent for messages from an optional
 * sender, and register refuses to proceed until that client exists. register then listens for the
 * retrieved-SMS broadcast with SmsRetrievedReceiver, which hands the consent intent to the caller,
 * and unregister detaches it again.
 */
package ru.ralvodex.dallavik.smsverification

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import smsverification.SmsCodeVerificator
import timber.log.Timber

class GoogleSmsCodeVerificator constructor(private val context: Context) : SmsCodeVerificator {

    /**
     * Set only by startService; its presence is what register checks before installing a receiver.
     */
    private var smsRetrieverClient: SmsRetrieverClient? = null
    private var receiver: BroadcastReceiver? = null

    override fun startService(activity: Activity,
                              senderPhoneNumber: String?,
                              onFailureAction: (e: Exception) -> Unit,
                              onCompleteAction: () -> Unit) {
        smsRetrieverClient = SmsRetriever.getClient(activity.applicationContext)
        // The user consent request is issued here, and its outcome arrives later through
        // SmsRetrievedReceiver.
        // onCompleteAction runs once the request has been accepted, and onFailureAction runs if it fails.
        smsRetrieverClient?.startSmsUserConsent(senderPhoneNumber)
            ?.addOnSuccessListener { onCompleteAction() }
            ?.addOnFailureListener { onFailureAction(it) }
    }

    override fun register(onCompleteAction: (SmsCodeVerificator.ReceivedData) -> Unit) {
        if (smsRetrieverClient == null) {
            throw IllegalArgumentException("You must call SmsCodeVerificator::startService() before")
        }
        // Registered with the SEND_PERMISSION permission so only senders holding it can deliver
        // this broadcast; the receiver is kept so unregister can remove it.
        receiver = SmsRetrievedReceiver(onCompleteAction).also {
            context.registerReceiver(it, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null)
        }
    }

    override fun unregister() {
        try {
            // Fails if register never ran or the receiver was already removed; the error is only
            // logged, so repeated calls do not throw.
            context.unregisterReceiver(receiver)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    class SmsRetrievedReceiver(private val onCompleteAction: (SmsCodeVerificator.ReceivedData) -> Unit) : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras ?: return
                val smsRetrieverStatus = extras.get(SmsRetriever.EXTRA_STATUS) as Status
                // Only a SUCCESS status with a consent intent present reaches the caller; a
                // broadcast without extras or with any other status code is ignored silently.
                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        extras.getParcelable<android.content.Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)?.let {
                            onCompleteAction(SmsCodeVerificator.ReceivedData.Intent(it))
                        }
                    }
                }
            }
        }
    }
}

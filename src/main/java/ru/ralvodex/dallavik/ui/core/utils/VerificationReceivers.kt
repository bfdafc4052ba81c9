package ru.ralvodex.dallavik.ui.core.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bluelinelabs.conductor.Controller
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import timber.log.Timber

/**
 * Hands the text of a confirmation push, broadcast locally under [pushIntentFilter] with the text
 * in the [keyData] extra, to [pushListener].
 */
class PushVerificationReceiver(
    private val pushIntentFilter: String,
    private val keyData: String,
    private val pushListener: (code: String) -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != pushIntentFilter) return
        intent.getStringExtra(keyData)?.let(pushListener)
    }
}

/**
 * SMS User Consent: when Play services has an SMS for the app, asks the user to share it. The
 * consent screen is started from [controller] with [smsConsentRequest], so the SMS text arrives
 * in the controller's onActivityResult (SmsRetriever.EXTRA_SMS_MESSAGE).
 */
class SmsVerificationReceiver(
    private val controller: Controller,
    private val smsConsentRequest: Int
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras: Bundle = intent.extras ?: return
        @Suppress("DEPRECATION")
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        when (status.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                @Suppress("DEPRECATION")
                val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT) ?: return
                try {
                    controller.startActivityForResult(consentIntent, smsConsentRequest)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            CommonStatusCodes.TIMEOUT -> Timber.d("SMS consent timed out")
        }
    }
}

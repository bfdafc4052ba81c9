/*
 * Obtains the install referrer and keeps it both in memory and in AppPreferences.
 * fetchInstallReferrer first reads the saved value. If none is saved and no flag marks the
 * referrer as unavailable, it connects to the Play install referrer service. The listener then
 * either flags a default referrer or stores a real one through storeReferrerId. Because that path
 * is asynchronous, installReferrer can still be null right after fetchInstallReferrer returns.
 */
package ru.ralvodex.dallavik.data.storage.persistence

import android.content.Context
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import javax.inject.Inject
import ru.ralvodex.base.core.annotations.ApplicationContext
import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import timber.log.Timber

class InstallReferrerPersistenceImpl @Inject constructor(
    @ApplicationContext context: Context,
    private val preferences: AppPreferences,
    private val analytics: AnalyticsService
) : InstallReferrerPersistence {

    /**
     * In-memory copy served by installReferrer; it is set by fetchInstallReferrer, storeReferrerId
     * or the listener, and nulled by clearInstallReferrer.
     */
    private var referrer: String? = null

    private val referrerClient: InstallReferrerClient

    /**
     * Drops only the saved referrer, not KEY_IS_REFERRAL_NOT_AVAILABLE, so a later fetch that
     * finds that flag set does not reconnect.
     */
    override fun clearInstallReferrer() {
        this.referrer = null
        val result = preferences.removeValue(KEY_INSTALL_REFERRER)
        Timber.tag("Referral flow testing").i("Clear referrer result $result")
    }

    override fun fetchInstallReferrer() {
        val referrer = preferences.getValue(KEY_INSTALL_REFERRER)
        if (referrer != null) {
            Timber.tag("Referral flow testing").i("Get referrer code from persistance")
            this.referrer = referrer
        }
        else if (preferences.getBoolean(KEY_IS_REFERRAL_NOT_AVAILABLE) != true) {
            // Reached only when nothing is saved and the not-available flag is absent or false;
            // results arrive later on this listener.
            val listener = object : InstallReferrerStateListener {

                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            // This catch returns early and skips the endConnection after the when,
                            // so it has to end the connection itself.
                            val response: ReferrerDetails = try {
                                referrerClient.installReferrer
                            } catch (e: RemoteException) {
                                Timber.e(e, "Install Referer details unavailable")
                                referrerClient.endConnection()
                                return
                            }
                            val referrer = response.installReferrer
                            // Default referrer strings are not stored; the flag saved here makes
                            // every later fetch skip the service entirely.
                            if (referrer in listOf(DEFAULT_REFERRER_FROM_STORE, DEFAULT_REFERRER))  //Referrer by default
                                preferences.saveBoolean(KEY_IS_REFERRAL_NOT_AVAILABLE, true)
                            else {
                                this@InstallReferrerPersistenceImpl.referrer = referrer
                                storeReferrerId(referrer)
                            }
                        }
                        // Neither failure code sets the not-available flag, so the next
                        // fetchInstallReferrer tries the service again.
                        InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                            // API not available on the current Play Store app.
                            Timber.d("Install Referer service not supported")
                        }
                        InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                            // Connection couldn't be established.
                            Timber.d("Install Referer service unavailable")
                        }
                    }
                    // Runs for every response code except the early return above, including codes
                    // the when does not list.
                    referrerClient.endConnection()
                }

                override fun onInstallReferrerServiceDisconnected() {
                    Timber.d("Install Referer service disconnected")
                }
            }
            referrerClient.startConnection(listener)
        }
    }

    /**
     * The listener also calls this, so every real referrer from the service sends the analytics
     * event as well as being saved.
     */
    override fun storeReferrerId(id: String) {
        analytics.sendEvent(Event.EVENT_REFFERAL_TRANSITION)
        Timber.tag("Referral flow testing").i("Saving referrer")
        this.referrer = id
        preferences.saveValue(KEY_INSTALL_REFERRER, id)
    }

    override val installReferrer: String?
        get() = referrer

    companion object {
        const val DEFAULT_REFERRER = "utm_source=google-play&utm_medium=organic"
        const val DEFAULT_REFERRER_FROM_STORE = "utm_source=(not%20set)&utm_medium=(not%20set)"
        const val KEY_INSTALL_REFERRER = "KEY_INSTALL_REFERRER"
        const val KEY_IS_REFERRAL_NOT_AVAILABLE = "KEY_REFERRAL_NOT_AVAILABLE"
    }

    init {
        // Built once per instance; every fetch that reaches startConnection reuses this client.
        referrerClient = InstallReferrerClient.newBuilder(context).build()
    }
}

/*
 * Receives Firebase Cloud Messaging events: the data payload of each incoming message goes to an
 * injected processor that shows a notification, while a new token is only logged.
 */
package ru.ralvodex.dallavik.domain.notifications.services

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import javax.inject.Inject

import ru.ralvodex.base.domain.core.util.notifications.FirebaseMessageProcessor

import timber.log.Timber

import toothpick.Toothpick

class SparFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var firebaseMessageProcessor: FirebaseMessageProcessor

    override fun onCreate() {
        // Fields are resolved from the scope named ROOT_APP_SCOPE at creation, before
        // onMessageReceived reads the lateinit firebaseMessageProcessor, which throws if unset.
        Toothpick.inject(this, Toothpick.openScope("ROOT_APP_SCOPE"))
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        firebaseMessageProcessor.showNotification(applicationContext, remoteMessage.data)
    }

    override fun onNewToken(token: String) {
        // The token is neither stored nor sent here.
        Timber.e(token)
    }
}

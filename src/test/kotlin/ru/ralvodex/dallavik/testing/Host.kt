package ru.ralvodex.dallavik.testing

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.ralvodex.dallavik.data.storage.persistence.SessionPersistence
import ru.ralvodex.dallavik.data.storage.persistence.SmartKitSessionPersistence
import ru.ralvodex.dallavik.domain.entities.common.AuthorizedState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthorizedState
import ru.ralvodex.dallavik.domain.stories.services.ForcedStoriesSyncService
import stubs.server.StandInServer
import timber.log.Timber
import toothpick.Toothpick

/**
 * What a device gives the app that Robolectric does not: the key store, the device's ANDROID_ID
 * (the wallet SDK sends it with the experiments request), and the binder of the
 * stories service that MainActivity binds in onStart (Robolectric hands out no binder by itself),
 * Picasso's provider; and an object graph of this test's own.
 */
fun prepareHost() {
    FakeAndroidKeyStore.install()
    val app = RuntimeEnvironment.getApplication()
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f3c9a1e7b2d4c80")
    // Toothpick's scopes are static and outlive Robolectric's application of the previous test, so
    // they are dropped and this test's application builds them again.
    Toothpick.reset()
    Timber.uprootAll()
    app.onCreate()
    // A device starts the manifest's library providers with the process; Robolectric does not.
    Robolectric.setupContentProvider(PicassoProvider::class.java, "ru.ralvodex.dallavik.com.squareup.picasso")
    val service = Robolectric.buildService(ForcedStoriesSyncService::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, ForcedStoriesSyncService::class.java),
        service.onBind(Intent(app, ForcedStoriesSyncService::class.java))
    )
}

/**
 * A member who signed in earlier: the sessions that the sign-in stores, set through the app's own
 * SmartKitSessionPersistence and SessionPersistence, and known to the stand-in server where its
 * data holds the member.
 */
fun signIn(userId: Int = 7, sessionId: String = "session-7") {
    val scope = Toothpick.openScope("ROOT_APP_SCOPE")
    scope.getInstance(SmartKitSessionPersistence::class.java)
        .setAuthState(SmartKitAuthorizedState(sessionId = sessionId, userId = userId, clientId = 11))
    scope.getInstance(SessionPersistence::class.java)
        .setAuthState(AuthorizedState(contactId = userId.toString(), sessionId = sessionId))
    runCatching { StandInServer.state }.getOrNull()?.let { state ->
        state.memberById(userId)?.let { state.sessions[sessionId] = it }
    }
}

/** Lets the main looper run what background work posted, [rounds] times 50 ms. */
fun settle(rounds: Int = 20) = repeat(rounds) {
    Thread.sleep(50)
    shadowOf(Looper.getMainLooper()).idle()
}

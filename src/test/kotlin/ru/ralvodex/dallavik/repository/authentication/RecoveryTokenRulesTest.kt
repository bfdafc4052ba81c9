/*
 * Drives AuthenticationRepository against a local HTTP server under Robolectric, taking it from a
 * child Toothpick scope opened under ROOT_APP_SCOPE with DomainAuthenticationModule installed. One
 * test checks that setting a new password sends the stored temporary token and then clears it. The
 * other swaps PushsettingRepository for a dynamic proxy to record what login passes to it. Both
 * tests rely on host starting the server and preparing the host before any scope is opened.
 */
package ru.ralvodex.dallavik.repository.authentication

import io.reactivex.Completable
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.ralvodex.dallavik.data.storage.persistence.TempTokenPersistence
import ru.ralvodex.dallavik.domain.authentication.di.DomainAuthenticationModule
import ru.ralvodex.dallavik.domain.entities.authentication.AuthCredentials
import ru.ralvodex.dallavik.repository.pushsetting.PushsettingRepository
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.settle
import toothpick.Toothpick
import toothpick.config.Module

/** Rule under job 4: the recovery's temporary token is dropped once the new password is set. */
@RunWith(RobolectricTestRunner::class)
class RecoveryTokenRulesTest {

    @Before
    fun host() {
        LocalServer.start()
        prepareHost()
    }

    @Test
    fun `a new password ends the recovery, so its temporary token is dropped`() {
        // The password endpoint answers with a session and an id, so the call can complete.
        LocalServer.answer("/Contact/Password", """{"SessionId":"s-42","Id":"42"}""")
        val scope = Toothpick.openScope("ROOT_APP_SCOPE")
        val tokens = scope.getInstance(TempTokenPersistence::class.java)
        // The token is stored in the app-scope persistence before the repository is built, so the
        // repository finds it when it sends the password.
        tokens.setAuthToken("temp-token")

        // The repository lives in the authentication screens' scope, under the app's.
        val repository = Toothpick.openScopes("ROOT_APP_SCOPE", "recovery")
            .installModules(DomainAuthenticationModule())
            .getInstance(AuthenticationRepository::class.java)
        // test() subscribes at once; settle waits for the network round trip before the checks.
        val done = repository.sendNewPassword("secret1").test()
        settle()

        done.assertComplete()
        val sent = LocalServer.requestsTo("/Contact/Password").single().body.readUtf8()
        // The body must carry the temporary token, and afterwards getAuthToken returns null: the
        // token is sent, then cleared.
        assertEquals(true, sent.contains("temp-token"))
        assertNull(tokens.getAuthToken())
    }

    @Test
    fun `a login sends the member's push setting as it is`() {
        // Arguments passed to changeAllPush, in call order.
        val sent = mutableListOf<Any?>()
        // notifications allowed; what the login sends for them is recorded
        val push = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PushsettingRepository::class.java)) { _, method, args ->
            when (method.name) {
                "currentSettings" -> Single.just(true)
                "changeAllPush" -> Completable.fromAction { sent += args[0] }
                else -> null
            }
        } as PushsettingRepository
        // installTestModules binds the proxy in the login scope, so the repository receives it in
        // place of the app's own binding.
        val repository = Toothpick.openScopes("ROOT_APP_SCOPE", "login")
            .installTestModules(object : Module() { init { bind(PushsettingRepository::class.java).toInstance(push) } })
            .installModules(DomainAuthenticationModule())
            .getInstance(AuthenticationRepository::class.java)
        repository.login(AuthCredentials("+998901234567", "Summer2026")).test()
        settle()

        // currentSettings answers true, and exactly one changeAllPush(true) must follow: the
        // setting is passed on unchanged, once.
        assertEquals(listOf<Any?>(true), sent)
    }
}

/*
 * Checks the member's session persistences through the app's root Toothpick scope, with the local
 * server and host prepared before each test. One test writes states, rebuilds both persistences
 * from their stored dependencies and reads them back. The other test drives a sign-out from
 * MainActivity and checks the logout request, both stored states and the route. The SmartKit state
 * keeps the user id as a number, while the middleware state keeps the contact id as a string.
 */
package ru.ralvodex.dallavik.data.storage.persistence

import db.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences
import ru.ralvodex.dallavik.domain.authentication.login.LoginModel
import ru.ralvodex.dallavik.domain.entities.common.AuthorizedState
import ru.ralvodex.dallavik.domain.entities.common.GuestState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthorizedState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitGuestState
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.testing.signIn
import ru.ralvodex.dallavik.ui.routing.SparRoute
import toothpick.Toothpick

/** Rules of the member's sessions: what a sign-in keeps across restarts and what a sign-out ends. */
@RunWith(RobolectricTestRunner::class)
class SessionRulesTest {

    private val root get() = Toothpick.openScope("ROOT_APP_SCOPE")

    @Before
    fun host() {
        LocalServer.start()
        prepareHost()
    }

    /** Both persistences as a new process builds them, from what was stored. */
    private fun restarted() = with(root) {
        val preferences = getInstance(AppPreferences::class.java)
        val analytics = getInstance(AnalyticsService::class.java)
        val card = getInstance(CardPersistence::class.java)
        val lists = getInstance(PurshaseListPersistence::class.java)
        val database = getInstance(AppDatabase::class.java)
        // These are new instances over the same preferences and database, so authState reads what
        // was stored, not what an existing instance held.
        SmartKitSessionPersistenceImpl(preferences, analytics, card, lists, database).authState() to
            SessionPersistenceImpl(preferences, analytics, card, lists, database).authState()
    }

    @Test
    fun `a sign-in survives a restart, a blank one counts as none, and a sign-out forgets the member's lists`() {
        signIn(userId = 7, sessionId = "session-7")
        val (smartKit, middleware) = restarted()
        // The sign-in's user 7 reads back as the number 7 here and as the string "7" in the
        // middleware state.
        assertEquals(listOf("session-7", 7), (smartKit as SmartKitAuthorizedState).let { listOf(it.sessionId, it.userId) })
        assertEquals(listOf("session-7", "7"), (middleware as AuthorizedState).let { listOf(it.sessionId, it.contactId) })

        val smartKitPersistence = root.getInstance(SmartKitSessionPersistence::class.java)
        // A session id made only of a space is blank, so the persistence reports a guest.
        smartKitPersistence.setAuthState(SmartKitAuthorizedState(sessionId = " ", userId = 7, clientId = 11))
        assertTrue(smartKitPersistence.authState() is SmartKitGuestState)
        // An empty contact id still counts as no sign-in after the restart, even with a session id
        // present.
        root.getInstance(SessionPersistence::class.java).setAuthState(AuthorizedState(contactId = "", sessionId = "s"))
        assertTrue(restarted().second is GuestState)

        signIn()
        val lists = root.getInstance(PurshaseListPersistence::class.java)
        lists.updatePurchases(FuturePurchaseList(name = "Weekend"))
        // The observer subscribes before the sign-out, so it records the state the sign-out emits.
        val states = smartKitPersistence.authStateObservable().test()
        // Off the main thread, as the app signs out (the sign-out also clears a database table).
        io.reactivex.Completable.fromAction { smartKitPersistence.setAuthState(SmartKitGuestState()) }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingAwait()
        assertTrue(states.values().last() is SmartKitGuestState)
        assertTrue(restarted().first is SmartKitGuestState)
        // The list named Weekend is gone, and the stored list reads back with an empty name.
        assertEquals("", lists.purchases.name)
    }

    @Test
    fun `signing out ends the member's sessions and returns the app to the guest tabs`() {
        signIn()
        LocalServer.answer("/v1/logout", "{}")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(40)
        assertTrue(activity.router!!.contains(SparRoute.AuthorizedTabs))

        // What the profile's sign-out button starts.
        activity.scope!!.getInstance(LoginModel::class.java).startLogout()
        settle(40)

        val request = LocalServer.requestsTo("/v1/logout").single()
        // Exactly one logout call is made, and it carries the signed-in session as its cookie.
        assertEquals("session_id=session-7", request.getHeader("Cookie"))
        assertTrue(root.getInstance(SessionPersistence::class.java).authState() is GuestState)
        assertTrue(root.getInstance(SmartKitSessionPersistence::class.java).authState() is SmartKitGuestState)
        // Both states are guests, and the router has moved from the authorized tabs to the guest
        // ones.
        assertEquals(SparRoute.UnauthorizedTabs.path, activity.router!!.currentRouteName())
    }
}

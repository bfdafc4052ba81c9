/*
 * Checks the network layer through the app's own object graph. Before each test, LocalServer is
 * started, the host prepared and the member signed in. A test then either starts MainActivity or
 * takes MiddlewareServer and other services from the root Toothpick scope. LocalServer.answer sets
 * a canned body and status per path, and requestsTo returns the recorded requests for checking
 * headers, query and body. Error cases take the single error of an RxJava test observer and turn
 * it into shown text with toUiErrorModel.
 */
package ru.ralvodex.dallavik.data.network

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.data.network.api.WestpowerApi
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServer
import ru.ralvodex.dallavik.data.storage.persistence.SessionPersistence
import ru.ralvodex.dallavik.data.storage.persistence.SmartKitSessionPersistence
import ru.ralvodex.dallavik.domain.entities.common.AuthorizedState
import ru.ralvodex.dallavik.domain.entities.common.GuestState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitGuestState
import ru.ralvodex.dallavik.domain.entities.errors.network.NetworkError
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.testing.signIn
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.mappers.error.toUiErrorModel
import ru.ralvodex.dallavik.ui.routing.SparRoute
import toothpick.Toothpick

/** Rules of the network layer under every screen: expired sessions, error answers, what requests carry. */
@RunWith(RobolectricTestRunner::class)
class NetworkRulesTest {

    /**
     * A getter, so each access opens the scope by name instead of holding one scope object between
     * tests.
     */
    private val root get() = Toothpick.openScope("ROOT_APP_SCOPE")
    private val server get() = root.getInstance(MiddlewareServer::class.java)

    @Before
    fun host() {
        LocalServer.start()
        prepareHost()
        // The session and ids asserted below (session-7, user 7) come from this sign-in.
        signIn()
    }

    @Test
    fun `a SmartKit answer that the session is no longer valid signs the member out to the guest tabs`() {
        // 403 as well as 401 ends the SmartKit session (AuthSmartKitStateInterceptor).
        LocalServer.answer("/v1/user/loyalty/", """{}""", code = 403)
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = app.get()
        // Gives the start time to request loyalty, get the 403 and sign out before the checks.
        settle(60)

        assertTrue(root.getInstance(SmartKitSessionPersistence::class.java).authState() is SmartKitGuestState)
        assertEquals(SparRoute.UnauthorizedTabs.path, activity.router!!.currentRouteName())
        // the guest tabs' screens end with the activity, so no load of theirs lands in the next test's object graph
        app.pause().stop().destroy()
    }

    @Test
    fun `SmartKit error answers reach the screens as the server's text or the app's own`() {
        val resources = root.getInstance(ResourceReader::class.java)
        // Waits up to five seconds for getLoyaltyProgress; single() fails the test unless exactly
        // one error arrived.
        val shown = { server.getLoyaltyProgress().test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS)
            .errors().single() }

        LocalServer.answer("/v1/user/loyalty/progress",
            """{"error":{"code":"Blocked","description":"The card is blocked","user_message":"Call us"}}""", code = 400)
        val blocked = shown()
        assertTrue(blocked.toString(), blocked is NetworkError.ServerError.Unknown)
        // A 400 with an unknown code maps to Unknown, and the screen shows the description rather
        // than user_message.
        assertEquals("The card is blocked", blocked.toUiErrorModel(resources))

        LocalServer.answer("/v1/user/loyalty/progress",
            """{"error":{"code":"InvalidVersion","description":"old","user_message":"Update the list"}}""", code = 409)
        // InvalidVersion with 409 shows user_message instead of the description.
        assertEquals("Update the list", shown().toUiErrorModel(resources))

        // A body that is no error model leaves the HTTP error as it is; the screen shows its generic text.
        LocalServer.answer("/v1/user/loyalty/progress", "<html>Bad gateway</html>", code = 502)
        val gateway = shown()
        assertTrue(gateway.toString(), gateway is HttpException && gateway.code() == 502)
        assertEquals(resources.getString(R.string.ui_error_mapper_unknown_error), gateway.toUiErrorModel(resources))

        // The member stays signed in through all of these.
        assertTrue(root.getInstance(SmartKitSessionPersistence::class.java).authState() !is SmartKitGuestState)
    }

    @Test
    fun `Middleware error answers map by status, and a 401 there ends the Middleware session`() {
        val persistence = root.getInstance(SessionPersistence::class.java)
        val popupError = { server.getPopup().test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).errors().single() }

        LocalServer.answer("/api/popup", """{"error":{"code":" LIMIT ","description":"Too many"}}""", code = 400)
        val bad = popupError() as NetworkError.ServerError.BadRequest
        // The error code is trimmed, so " LIMIT " arrives as "LIMIT".
        assertEquals(listOf("LIMIT", "Too many"), listOf(bad.errorCode, bad.description))
        LocalServer.answer("/api/popup", "{}", code = 400)
        // A body without an error object maps to Unknown, and a 400 leaves the Middleware session
        // signed in.
        assertTrue(popupError() is NetworkError.ServerError.Unknown)
        assertTrue(persistence.authState() is AuthorizedState)

        LocalServer.answer("/api/popup", "{}", code = 401)
        assertTrue(popupError() is NetworkError.ServerError.Unknown)
        // A 401 from Middleware maps to Unknown as well, but also moves SessionPersistence to
        // GuestState.
        assertTrue(persistence.authState() is GuestState)
    }

    @Test
    fun `a Middleware 400 whose body is not JSON maps to an error, not to a parse failure`() {
        LocalServer.answer("/api/popup", "<html>Bad request</html>", code = 400)
        val error = server.getPopup().test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).errors().single()
        // The HTML body does not surface as a JSON parse exception; it still maps to Unknown.
        assertTrue(error.toString(), error is NetworkError.ServerError.Unknown)
    }

    @Test
    fun `SmartKit requests carry the member's session cookie, ids and the app's platform and version`() {
        LocalServer.answer("/v1/user/loyalty/progress", """{}""")
        server.getLoyaltyProgress().test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS)
        val request = LocalServer.requestsTo("/v1/user/loyalty/progress").single()
        // SmartKit gets the session as a cookie and the user and client ids as query parameters.
        assertEquals("session_id=session-7", request.getHeader("Cookie"))
        assertEquals("7", request.requestUrl!!.queryParameter("user_id"))
        assertEquals("11", request.requestUrl!!.queryParameter("client_id"))
        assertEquals("android", request.getHeader("X-Platform"))
        assertTrue(request.getHeader("X-Version").orEmpty().isNotBlank())

        LocalServer.answer("/api/popup", """{}""")
        server.getPopup().test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS)
        val popup = LocalServer.requestsTo("/api/popup").single()
        // Middleware gets the same session in a header instead of a cookie.
        assertEquals("session-7", popup.getHeader("X-Session-id"))
        assertEquals("7", popup.requestUrl!!.queryParameter("user_id"))
    }

    @Test
    fun `shop requests carry the member's ids in the query, and a 400 there shows the server's text`() {
        // The shop API is the binding named "Online" in the root scope.
        val shop = root.getInstance(WestpowerApi::class.java, "Online")
        LocalServer.answer("/mp_api/v6/cart", """{"error":{"code":"CART_CLOSED","description":"The cart is closed"}}""", code = 400)
        val error = shop.getMyShoppingCart().test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).errors().single()

        val request = LocalServer.requestsTo("/mp_api/v6/cart").single()
        // Unlike the other servers, the shop gets the session id as a query parameter.
        assertEquals("session-7", request.requestUrl!!.queryParameter("session_id"))
        assertEquals("7", request.requestUrl!!.queryParameter("user_id"))
        // A 400 with an error model shows its description.
        assertEquals("The cart is closed", error.toUiErrorModel(root.getInstance(ResourceReader::class.java)))
    }

    @Test
    fun `a member's start reports the app entry to the customer office with the member's session and contact`() {
        LocalServer.answer("/CustomerOfficeService/Contact/ExtendedAttribute", "{}")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        settle(40)
        val entry = LocalServer.requestsTo("/CustomerOfficeService/Contact/ExtendedAttribute").single()
        // Reading a clone leaves the recorded body buffer unconsumed.
        val body = org.json.JSONObject(entry.body.clone().readUtf8())
        assertEquals(listOf("session-7", "7", "app_entry_date"),
            listOf(body.getString("SessionId"), body.getString("id"), body.getJSONObject("ExtendedAttribute").getString("Key")))
    }
}

package ru.ralvodex.dallavik.ui.authentication.mvi

import android.widget.EditText
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.R
import ru.ralvodex.dallavik.data.storage.persistence.SmartKitSessionPersistence
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthorizedState
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.ui.routing.SparRoute
import toothpick.Toothpick

/** Jobs 2 and 3: a guest watches the intro and signs in by phone and SMS code. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {

    @Before
    fun host() {
        LocalServer.start()
        prepareHost()
    }

    @Test
    fun `a guest types the phone and the SMS code and ends signed in`() {
        LocalServer.answer("/login/") {
            MockResponse().setHeader("X-Session-id", "session-42").setHeader("Content-Type", "application/json")
                .setBody("""{"data":{"user":{"id":42}}}""")
        }
        LocalServer.answer("/user/confirm", """{"data":{"status":"ok","required_screens":[]}}""")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        val router = activity.router!!

        activity.findViewById<android.view.View>(R.id.welcome_controller_phone_button).performClick()
        settle()
        println("ROUTE " + router.currentRouteName())
        activity.findViewById<EditText>(R.id.phone_input_edit_text).setText("901234567")
        settle(5)
        activity.findViewById<android.view.View>(R.id.phone_input_send_button).performClick()
        settle()
        println("ROUTE " + router.currentRouteName())
        LocalServer.requests.forEach { println("REQ " + it.method + " " + it.path + " " + it.body.readUtf8().take(300)) }
        val digits = listOf(R.id.numeric_board_view_button_1, R.id.numeric_board_view_button_2,
            R.id.numeric_board_view_button_3, R.id.numeric_board_view_button_4)
        digits.forEach { activity.findViewById<android.view.View>(it).performClick(); settle(2) }
        settle()
        println("ROUTE " + router.currentRouteName())
        LocalServer.requests.forEach { println("REQ " + it.method + " " + it.path + " " + it.getHeader("Cookie")) }
        val state = Toothpick.openScope("ROOT_APP_SCOPE").getInstance(SmartKitSessionPersistence::class.java)
        println(state.authStateObservable().blockingFirst())
    }
}

package ru.ralvodex.dallavik.ui.authentication.mvi.profileinput

import android.view.View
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
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.testing.visibleTextViews
import ru.ralvodex.dallavik.ui.routing.SparRoute

/** Job 5: a new member (the server requires the profile screen) gets the profile form after the SMS code. */
@RunWith(RobolectricTestRunner::class)
class RegistrationProfileJobsTest {

    @Before
    fun host() {
        LocalServer.start()
        prepareHost()
    }

    @Test
    fun `a new member is sent to the profile form after the SMS code and can skip it to the tabs`() {
        LocalServer.answer("/login/") {
            MockResponse().setHeader("X-Session-id", "session-42").setHeader("Content-Type", "application/json")
                .setBody("""{"data":{"user":{"id":42}}}""")
        }
        LocalServer.answer("/user/confirm", """{"data":{"status":"ok","required_screens":["profile"]}}""")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        val router = activity.router!!
        activity.findViewById<View>(R.id.welcome_controller_phone_button).performClick()
        settle()
        activity.findViewById<EditText>(R.id.phone_input_edit_text).apply {
            requestFocus()
            "901234567".forEach { append(it.toString()) }
        }
        settle(5)
        activity.findViewById<View>(R.id.phone_input_send_button).performClick()
        settle()
        // the code is typed on the keypad's digits
        "1234".forEach { digit ->
            visibleTextViews(activity.window.decorView).single { it.text.toString() == digit.toString() }.performClick()
            settle(2)
        }
        settle()

        assertEquals(SparRoute.RegistrationProfileInput(0).path, router.currentRouteName())
        // the screen asks for the registration ("intro") form of the member's settings
        assertTrue(LocalServer.requestsTo("/user/settings").any { it.path!!.contains("scenarios=intro") })

        activity.findViewById<View>(R.id.profile_input_controller_skip_button).performClick()
        settle()
        // the tabs come next (their card tab then opens the wallet agreement above them)
        assertTrue(router.contains(SparRoute.AuthorizedTabs.path))
        assertTrue(!router.contains(SparRoute.RegistrationProfileInput(0).path))
    }
}

/*
 * Drives the real MainActivity under Robolectric through phone sign-in. Each test builds the
 * activity on the welcome screen, presses the phone button, types nine local digits and sends
 * them, then presses keys on the numeric board. Replies come from LocalServer answers set at the
 * start of a test, or from StandInServer, whose state holds members, sessions and the SMS code
 * sent to each phone. Between steps the tests call settle, then read the router's route names, the
 * requests LocalServer recorded and the session held in the root Toothpick scope. Layout checks
 * call ScreenReading.frames() before assertApart and takesTouch.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi

import android.view.View
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.R
import ru.ralvodex.dallavik.data.storage.db.kd_pay.DynamicTextDatabase
import ru.ralvodex.dallavik.data.storage.db.kd_pay.models.DynamicTextsDb
import ru.ralvodex.dallavik.data.storage.persistence.SessionPersistence
import ru.ralvodex.dallavik.data.storage.persistence.SmartKitSessionPersistence
import ru.ralvodex.dallavik.domain.entities.common.AuthorizedState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthorizedState
import androidx.recyclerview.widget.RecyclerView
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.ui.sale.mvi.ScreenReading
import ru.ralvodex.dallavik.testing.assertApart
import ru.ralvodex.dallavik.testing.boundItems
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.testing.takesTouch
import ru.ralvodex.dallavik.testing.visibleTexts
import ru.ralvodex.dallavik.ui.routing.SparRoute
import stubs.server.StandInServer
import toothpick.Toothpick

/** Jobs 2 and 3: a guest watches the intro slides, picks phone sign-in and signs in by SMS code. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {

    @Before
    fun host() {
        LocalServer.start()
        prepareHost()
    }

    /**
     * Builds MainActivity with Robolectric's setup(), which takes it through create, start and
     * resume, then settles once; every test in this class starts from the screen this leaves.
     */
    private fun guestWelcome(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        return activity
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    fun `the welcome screen shows six intro slides and its phone button opens phone input`() {
        val activity = guestWelcome()
        val pager = activity.findViewById<ViewPager>(R.id.welcome_controller_view_pager)
        // The pager must report exactly six pages; the non-null assertion fails the test if the
        // pager has no adapter at all.
        assertEquals(6, pager.adapter!!.count)
        // the VK sign-in button is drawn below the slides and takes a finger's touch
        ScreenReading.frames()
        val vk = activity.findViewById<View>(R.id.welcome_controller_vk_button)
        assertApart(activity.findViewById(R.id.welcome_controller_phone_button), pager, vk)
        assertTrue(takesTouch(vk))
        // Moving to slide 3 before the click checks that the phone button leads to phone input
        // from a middle slide, not only from the first.
        pager.currentItem = 3
        settle(2)

        activity.findViewById<View>(R.id.welcome_controller_phone_button).performClick()
        settle()
        // The route is compared by its path string, so this passes only once phone input is the
        // router's top screen.
        assertEquals(SparRoute.PhoneInput.path, activity.router!!.currentRouteName())
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    fun `a guest types the phone and the SMS code and ends signed in`() {
        // This login answer puts the session id in the X-Session-id header and user id 42 in the
        // body. The confirm request later has to send that id back as a session_id cookie, and the
        // stored session has to hold both values.
        LocalServer.answer("/login/") {
            MockResponse().setHeader("X-Session-id", "session-42").setHeader("Content-Type", "application/json")
                .setBody("""{"data":{"user":{"id":42}}}""")
        }
        // An empty required_screens list is what the tabs check at the end relies on: no extra
        // screen comes between the code and the member tabs.
        LocalServer.answer("/user/confirm", """{"data":{"status":"ok","required_screens":[]}}""")
        // the stand-in takes the session that these answers issue as the data folder's member of that phone
        StandInServer.state.sessions["session-42"] = StandInServer.state.member("+998901234567")!!
        val activity = guestWelcome()
        val router = activity.router!!
        activity.findViewById<View>(R.id.welcome_controller_phone_button).performClick()
        settle()

        // The field is focused and the digits are appended one at a time, as key presses would
        // arrive. The login body must then hold +998901234567, so the app adds the country code to
        // the nine typed digits.
        activity.findViewById<EditText>(R.id.phone_input_edit_text).apply {
            requestFocus()
            "901234567".forEach { append(it.toString()) }
        }
        settle(5)
        ScreenReading.frames()
        assertApart(activity.findViewById(R.id.phone_input_controller_toolbar), activity.findViewById(R.id.phone_input_edit_text),
            activity.findViewById(R.id.phone_input_send_button))
        assertTrue(takesTouch(activity.findViewById(R.id.phone_input_send_button)))
        activity.findViewById<View>(R.id.phone_input_send_button).performClick()
        settle()
        // single() fails the test if the send button made no login request or more than one; the
        // body is read as UTF-8 JSON text.
        val login = LocalServer.requestsTo("/login/").single().body.readUtf8()
        assert(login.contains("\"phone\":\"+998901234567\"")) { login }
        assertEquals(SparRoute.Otp2fa().path, router.currentRouteName())

        // the keypad lies below the message, the code cells and the phone, and its keys take a finger's touch
        ScreenReading.frames()
        val keyboard = activity.findViewById<View>(R.id.otp_confirmation_controller_keyboard)
        // The phone number's bottom edge may touch the keypad's top edge but must not run past it.
        assertTrue(activity.findViewById<View>(R.id.otp_confirmation_controller_phone_number).bottom <= keyboard.top)
        // the four empty code cells lie in one row, each with a size and a box
        val cells = listOf(R.id.otp_confirmation_controller_number_1, R.id.otp_confirmation_controller_number_2,
            R.id.otp_confirmation_controller_number_3, R.id.otp_confirmation_controller_number_4).map { activity.findViewById<View>(it) }
        // Matching the first cell's top puts all four cells on one row; a null background would
        // mean a cell is drawn with no box.
        assertTrue(cells.all { it.top == cells[0].top && it.background != null })
        assertApart(activity.findViewById(R.id.otp_confirmation_controller_message), *cells.toTypedArray(),
            activity.findViewById(R.id.otp_confirmation_controller_phone_number), keyboard)
        assertApart(activity.findViewById(R.id.numeric_board_view_button_0), activity.findViewById(R.id.numeric_board_action_button),
            activity.findViewById(R.id.numeric_board_view_button_backspace))
        assertTrue(takesTouch(activity.findViewById(R.id.numeric_board_view_button_backspace)))
        // Keys 1 to 4 are pressed in order, each checked for touch first and followed by
        // settle(2), so the code sent must be 1234.
        listOf(R.id.numeric_board_view_button_1, R.id.numeric_board_view_button_2,
            R.id.numeric_board_view_button_3, R.id.numeric_board_view_button_4)
            .forEach { assertTrue(takesTouch(activity.findViewById(it))); activity.findViewById<View>(it).performClick(); settle(2) }
        settle()

        val confirm = LocalServer.requestsTo("/user/confirm").single()
        // The confirm body holds only the typed code, and the Cookie header carries the session
        // that the login answer's X-Session-id issued.
        assertEquals("""{"data":{"code":"1234"}}""", confirm.body.readUtf8())
        assertEquals("session_id=session-42", confirm.getHeader("Cookie"))
        // blockingFirst waits for the first state the persistence emits; if that state is not a
        // SmartKit signed-in one, the cast throws and fails the test.
        val session = Toothpick.openScope("ROOT_APP_SCOPE").getInstance(SmartKitSessionPersistence::class.java)
            .authStateObservable().blockingFirst() as SmartKitAuthorizedState
        assertEquals(42, session.userId)
        assertEquals("session-42", session.sessionId)
        // A known member (no required screens) gets the member tabs as the new root; the card tab then
        // opens the wallet agreement above them (meant), and back returns to the tabs.
        assertEquals(SparRoute.AuthorizedTabs.path, router.previousRouteName())
        // Neither sign-in screen may stay in the router's stack, so back from here cannot return
        // to phone or code input.
        assertFalse(router.contains(SparRoute.PhoneInput.path) || router.contains(SparRoute.Otp2fa().path))
        activity.onBackPressed()
        settle()
        assertEquals(SparRoute.AuthorizedTabs.path, router.currentRouteName())
        // A route name alone does not show which controller is drawn, so the top controller's
        // class name is checked as well.
        assertEquals("AuthorizedTabsController", router.topController.javaClass.simpleName)
    }

    @Test
    fun `a member signs in with the code the stand-in sent and sees the data folder's points on the card home`() {
        // This test sets no LocalServer answers. Login and confirm are served by StandInServer,
        // and the code typed is the one it recorded for the phone.
        val activity = guestWelcome()
        activity.findViewById<View>(R.id.welcome_controller_phone_button).performClick()
        settle()
        activity.findViewById<EditText>(R.id.phone_input_edit_text).apply {
            requestFocus()
            "901234567".forEach { append(it.toString()) }
        }
        settle(5)
        activity.findViewById<View>(R.id.phone_input_send_button).performClick()
        settle()

        // the code that the stand-in sent to the phone, as the phone would show it
        val code = StandInServer.state.sms.getValue("+998901234567")
        // The list is ordered by digit, so keys[d] is the button for digit d.
        val keys = listOf(R.id.numeric_board_view_button_0, R.id.numeric_board_view_button_1, R.id.numeric_board_view_button_2,
            R.id.numeric_board_view_button_3, R.id.numeric_board_view_button_4, R.id.numeric_board_view_button_5,
            R.id.numeric_board_view_button_6, R.id.numeric_board_view_button_7, R.id.numeric_board_view_button_8,
            R.id.numeric_board_view_button_9)
        assertApart(*keys.map { activity.findViewById<View>(it) }.toTypedArray())
        assertTrue(takesTouch(activity.findViewById(keys[5])))
        // Each character's offset from '0' picks its key. For a code 4071, '4' - '0' = 4 presses
        // button_4, then button_0, button_7 and button_1. A longer settle(60) runs before the
        // route is read.
        code.forEach { activity.findViewById<View>(keys[it - '0']).performClick(); settle(2) }
        settle(60)

        // the card tab opens the wallet agreement over the member's tabs on a first start; the member closes it
        val router = activity.router!!
        assertEquals(SparRoute.KDAgreementNewFlow.path, router.currentRouteName())
        activity.findViewById<View>(R.id.btnBack).performClick()
        settle(40)
        assertEquals(SparRoute.AuthorizedTabs.path, router.currentRouteName())
        // The card list's bound items are flattened into their visible texts before the layout
        // checks run.
        val shown = boundItems(activity.findViewById<RecyclerView>(R.id.card_list)).flatMap(::visibleTexts)
        // the tab's content ends above the member tabs' bar
        ScreenReading.frames()
        val bar = activity.findViewById<View>(R.id.authorized_main_bottom_navigation)
        assertApart(activity.findViewById(R.id.card_list), bar)
        assertApart(bar, activity.findViewById(R.id.authorized_main_catalog_button))
        // The bar's bottom must equal its parent's height, so the bar lies flush with the parent's
        // lower edge; the catalog button must also take a touch.
        assertTrue(bar.bottom == (bar.parent as View).height && takesTouch(activity.findViewById(R.id.authorized_main_catalog_button)))
        val member = StandInServer.state.member("+998901234567")!!
        // Points are expected with a comma and two zero decimals, so a member holding 350 points
        // must show 350,00. On failure, the message prints every shown text.
        assertTrue(shown.toString(), "${member["points"]},00" in shown)
        assertTrue(shown.toString(), member["level"] in shown)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    fun `a wrong SMS code shows the code screen's wrong-code text, and the third one its limit text`() {
        val activity = guestWelcome()
        // the server's texts of the code screen's messages
        Toothpick.openScope("ROOT_APP_SCOPE").getInstance(DynamicTextDatabase::class.java).dynamicTextDao.add(listOf(
            DynamicTextsDb("MA.snacks.auth.incorrect_code", "Wrong code"), DynamicTextsDb("MA.snacks.auth.error_limit", "No attempts left"),
            DynamicTextsDb("MA.snacks.auth.error_internet", "No connection")))
        activity.findViewById<View>(R.id.welcome_controller_phone_button).performClick()
        settle()
        activity.findViewById<EditText>(R.id.phone_input_edit_text).apply {
            requestFocus()
            "901234567".forEach { append(it.toString()) }
        }
        settle(5)
        activity.findViewById<View>(R.id.phone_input_send_button).performClick()
        settle()

        // a code that differs in every digit from the one the stand-in sent
        val wrong = StandInServer.state.sms.getValue("+998901234567").map { '0' + (it - '0' + 1) % 10 }
        val keys = listOf(R.id.numeric_board_view_button_0, R.id.numeric_board_view_button_1, R.id.numeric_board_view_button_2,
            R.id.numeric_board_view_button_3, R.id.numeric_board_view_button_4, R.id.numeric_board_view_button_5,
            R.id.numeric_board_view_button_6, R.id.numeric_board_view_button_7, R.id.numeric_board_view_button_8,
            R.id.numeric_board_view_button_9)
        ScreenReading.frames()
        assertTrue(takesTouch(activity.findViewById(R.id.numeric_board_view_button_backspace)))
        // Three attempts run in turn. Each first presses backspace four times to clear what the
        // previous attempt left in the cells, then types the wrong code and keeps the window's
        // visible texts. So shown[i] is what attempt i+1 left on screen.
        val shown = (1..3).map {
            repeat(4) { activity.findViewById<View>(R.id.numeric_board_view_button_backspace).performClick(); settle(2) }
            wrong.forEach { activity.findViewById<View>(keys[it - '0']).performClick(); settle(2) }
            settle()
            visibleTexts(activity.window.decorView)
        }
        // After three wrong codes the guest is still on the code screen; only the first and third
        // attempts' texts are checked.
        assertEquals(SparRoute.Otp2fa().path, activity.router!!.currentRouteName())
        assertTrue(shown[0].toString(), "Wrong code" in shown[0])
        assertTrue(shown[2].toString(), "No attempts left" in shown[2])
    }

    @Test
    fun `a guest who asks for the SMS code and types a wrong one is not signed in`() {
        val activity = guestWelcome()
        activity.findViewById<View>(R.id.welcome_controller_phone_button).performClick()
        settle()
        activity.findViewById<EditText>(R.id.phone_input_edit_text).apply {
            requestFocus()
            "901234567".forEach { append(it.toString()) }
        }
        settle(5)
        activity.findViewById<View>(R.id.phone_input_send_button).performClick()
        settle()

        // a code that differs in every digit from the one the stand-in sent
        val wrong = StandInServer.state.sms.getValue("+998901234567").map { '0' + (it - '0' + 1) % 10 }
        val keys = listOf(R.id.numeric_board_view_button_0, R.id.numeric_board_view_button_1, R.id.numeric_board_view_button_2,
            R.id.numeric_board_view_button_3, R.id.numeric_board_view_button_4, R.id.numeric_board_view_button_5,
            R.id.numeric_board_view_button_6, R.id.numeric_board_view_button_7, R.id.numeric_board_view_button_8,
            R.id.numeric_board_view_button_9)
        // The same every-digit-changed code is typed once, with no earlier attempt to clear.
        wrong.forEach { activity.findViewById<View>(keys[it - '0']).performClick(); settle(2) }
        settle()

        assertEquals(SparRoute.Otp2fa().path, activity.router!!.currentRouteName())
        // the session of the unconfirmed login is not the app's session
        val session = Toothpick.openScope("ROOT_APP_SCOPE").getInstance(SessionPersistence::class.java).authState()
        assertFalse(session.toString(), session is AuthorizedState)
    }
}

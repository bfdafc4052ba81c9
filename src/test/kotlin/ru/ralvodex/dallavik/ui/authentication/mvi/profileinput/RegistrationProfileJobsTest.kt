package ru.ralvodex.dallavik.ui.authentication.mvi.profileinput

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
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
import ru.ralvodex.dallavik.ui.sale.mvi.ScreenReading
import ru.ralvodex.dallavik.testing.takesTouch
import ru.ralvodex.dallavik.testing.assertApart
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.ui.routing.SparRoute
import stubs.server.StandInServer

/** Job 5: a new member (a phone the server does not know, so it requires the profile screen) gets the profile form after the SMS code. */
@RunWith(RobolectricTestRunner::class)
class RegistrationProfileJobsTest {

    @Before
    fun host() {
        LocalServer.start()
        prepareHost()
    }

    @Test
    fun `a new member is sent to the profile form after the SMS code and can skip it to the tabs`() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        val router = activity.router!!
        activity.findViewById<View>(R.id.welcome_controller_phone_button).performClick()
        settle()
        activity.findViewById<EditText>(R.id.phone_input_edit_text).apply {
            requestFocus()
            "905550000".forEach { append(it.toString()) }
        }
        settle(5)
        activity.findViewById<View>(R.id.phone_input_send_button).performClick()
        settle()
        // a phone that the data folder does not hold: the stand-in's code makes it a new member
        val keys = listOf(R.id.numeric_board_view_button_0, R.id.numeric_board_view_button_1, R.id.numeric_board_view_button_2,
            R.id.numeric_board_view_button_3, R.id.numeric_board_view_button_4, R.id.numeric_board_view_button_5,
            R.id.numeric_board_view_button_6, R.id.numeric_board_view_button_7, R.id.numeric_board_view_button_8,
            R.id.numeric_board_view_button_9)
        StandInServer.state.sms.getValue("+998905550000")
            .forEach { activity.findViewById<View>(keys[it - '0']).performClick(); settle(2) }
        settle()

        assertEquals(SparRoute.RegistrationProfileInput(0).path, router.currentRouteName())
        // the screen asks for the registration ("intro") form of the member's settings
        assertTrue(LocalServer.requestsTo("/user/settings").any { it.path!!.contains("scenarios=intro") })

        ScreenReading.frames()
        assertApart(activity.findViewById(R.id.profile_input_controller_recycler_view),
            activity.findViewById(R.id.profile_input_controller_save_button), activity.findViewById(R.id.profile_input_controller_skip_button))
        assertTrue(takesTouch(activity.findViewById(R.id.profile_input_controller_skip_button)))
        // Each field of the form is as wide as the form, so its whole hint shows.
        val fields = activity.findViewById<RecyclerView>(R.id.profile_input_controller_recycler_view).children
            .mapNotNull { it.findViewById<TextInputLayout>(R.id.input_text_item_input) }.toList()
        assertTrue(fields.isNotEmpty())
        fields.forEach { assertEquals("${it.hint}", (it.parent as View).width, it.width) }
        // the form's page has no description: the subtitle stays empty (it read "null")
        assertEquals("", activity.findViewById<TextView>(R.id.profile_input_controller_subtitle).text.toString())
        activity.findViewById<View>(R.id.profile_input_controller_skip_button).performClick()
        settle()
        // the tabs come next (their card tab then opens the wallet agreement above them)
        assertTrue(router.contains(SparRoute.AuthorizedTabs.path))
        assertTrue(!router.contains(SparRoute.RegistrationProfileInput(0).path))
    }
}

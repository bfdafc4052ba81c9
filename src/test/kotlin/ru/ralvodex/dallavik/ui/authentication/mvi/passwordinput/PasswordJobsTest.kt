/*
 * Tests the password screens by opening them directly rather than reaching them through sign-in.
 * passwordScreen builds MainActivity, stores the phone in AuthenticationPhonePersistence from the
 * root Toothpick scope, then pushes the chosen route and settles. Each test types into the
 * password field or presses a button. It then reads the requests LocalServer recorded, the
 * router's stack and the sessions held by the app's persistences and by StandInServer's state.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput

import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.R
import ru.ralvodex.dallavik.data.storage.persistence.SessionPersistence
import ru.ralvodex.dallavik.data.storage.persistence.TempTokenPersistence
import ru.ralvodex.dallavik.domain.entities.common.AuthorizedState
import ru.ralvodex.dallavik.data.storage.persistence.SmartKitSessionPersistence
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthorizedState
import ru.ralvodex.dallavik.data.storage.persistence.AuthenticationPhonePersistence
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.testing.visibleTexts
import ru.ralvodex.dallavik.ui.routing.SparRoute
import stubs.server.StandInServer
import toothpick.Toothpick

/**
 * Job 4: a guest whose phone is known logs in with a password, or asks for a recovery SMS; a new
 * member sets the password of the registration.
 * The app never pushes LoginPasswordInput itself, so the test opens it with the app's router.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordJobsTest {

    @Before
    fun host() {
        LocalServer.start()
        prepareHost()
    }

    /**
     * The phone is stored before the push so it is in place when the screen opens. push(route)
     * returns a function, which is invoked at once. The login variant is the default; the
     * registration test passes its own route.
     */
    private fun passwordScreen(route: SparRoute = SparRoute.LoginPasswordInput()): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // the phone the phone input screen stores for the next steps
        Toothpick.openScope("ROOT_APP_SCOPE").getInstance(AuthenticationPhonePersistence::class.java)
            .phone = "+998901234567"
        activity.router!!.push(route)()
        settle()
        return activity
    }

    @Test
    fun `a guest logs in with the phone and a password and reaches the member's tabs`() {
        val activity = passwordScreen()
        assertTrue(activity.getString(R.string.password_input_title) in visibleTexts(activity.router!!.topController.view!!))
        val save = activity.findViewById<View>(R.id.password_input_controller_save_button)
        // A five-character password must leave save disabled; the same save view is then used for
        // the longer password.
        activity.findViewById<EditText>(R.id.password_input_controller_edit_text).setText("12345")
        settle(2)
        assertTrue(!save.isEnabled)
        activity.findViewById<EditText>(R.id.password_input_controller_edit_text).setText("Summer2026")
        settle(2)
        // the field hides the typed password
        val field = activity.findViewById<EditText>(R.id.password_input_controller_edit_text)
        // Both the transformation method and the input type must mark the field as a password. The
        // input type must equal exactly the text class plus the password variation, with no other
        // flags.
        assertTrue(field.transformationMethod is PasswordTransformationMethod
            && field.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        save.performClick()
        settle(60)

        // single() requires exactly one login call. Its body must carry the stored phone as
        // PhoneOrEmail and the typed password.
        val login = LocalServer.requestsTo("/Contact/Login").single().body.readUtf8()
        assertTrue(login, login.contains("\"PhoneOrEmail\":\"+998901234567\"") && login.contains("\"Password\":\"Summer2026\""))
        // the SmartKit session of the login, with which the profile loads and the screen moves on
        val state = Toothpick.openScope("ROOT_APP_SCOPE").getInstance(SmartKitSessionPersistence::class.java)
            .authStateObservable().blockingFirst() as SmartKitAuthorizedState
        // User id 7 is expected in the SmartKit session; the cast fails the test if the first
        // emitted state is not signed in.
        assertEquals(7, state.userId)
        assertTrue(activity.router!!.contains(SparRoute.AuthorizedTabs.path))
        // The tabs must be in the stack and the password screen must not remain under them.
        assertFalse(activity.router!!.contains(SparRoute.LoginPasswordInput().path))
    }

    @Test
    fun `a guest who forgot the password gets a recovery SMS and the code screen`() {
        // The recovery answer returns a temp token; the request body only has to contain the
        // stored phone somewhere.
        LocalServer.answer("/Contact/PasswordRecovery", """{"value":"temp-token"}""")
        val activity = passwordScreen()
        activity.findViewById<View>(R.id.password_input_forget_password_button).performClick()
        settle()

        val recovery = LocalServer.requestsTo("/Contact/PasswordRecovery").single().body.readUtf8()
        assertTrue(recovery, recovery.contains("+998901234567"))
        assertEquals(SparRoute.OtpPasswordRecoveryConfirmation().path, activity.router!!.currentRouteName())
    }

    @Test
    fun `a new member sets the registration's password and is signed in with it`() {
        // the new member and the token that the confirmed code gave the app, as the steps before leave them
        StandInServer.state.members += linkedMapOf<String, Any?>("id" to 42L, "phone" to "+998901112233")
        StandInServer.state.objs("members", "recoveries") += linkedMapOf<String, Any?>("token" to "t-42", "phone" to "+998901112233")
        Toothpick.openScope("ROOT_APP_SCOPE").getInstance(TempTokenPersistence::class.java).setAuthToken("t-42")
        val activity = passwordScreen(SparRoute.RegistrationPasswordInput())
        activity.findViewById<EditText>(R.id.password_input_controller_edit_text).setText("secret1")
        settle(2)
        activity.findViewById<View>(R.id.password_input_controller_save_button).performClick()
        settle()

        val state = Toothpick.openScope("ROOT_APP_SCOPE").getInstance(SessionPersistence::class.java)
            .authStateObservable().blockingFirst() as AuthorizedState
        assertEquals("42", state.contactId)
        assertEquals(StandInServer.state.memberById(42)!!, StandInServer.state.sessions[state.sessionId])
        assertEquals("secret1", StandInServer.state.memberById(42)!!["password"])
    }
}

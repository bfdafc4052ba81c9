/*
 * Exercises ProfileSettingsPresenter's reducers directly, with no view attached. Each process call
 * takes a state and an intent and returns a pair: the next state first and, when present, a
 * deferred action that the test invokes itself. Every collaborator is a JDK dynamic proxy built by
 * none(), so only the reducers' own logic runs, and router commands are counted in popped.
 * loaded() chains the profile update and the sleep-time update, so the state carries loaded data
 * for the back-button and e-receipt rules to compare edits against.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

import java.lang.reflect.Proxy
import org.threeten.bp.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.profile.Profile

/** Rules of the personal data settings: name and e-mail edits, their checks before saving, leaving with unsaved edits, e-receipts. */
class ProfileSettingsRulesTest {

    /**
     * Counts how many Function0 values handed out by the proxies were invoked. JUnit makes a new
     * instance for each test method, so every test starts at 0, and the back-button test expects
     * exactly 1 after it runs the returned action.
     */
    private var popped = 0

    /** An interface's stand-in: "" for texts, a counted no-op for router commands, nothing else. */
    private inline fun <reified T> none(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        when {
            // Any method whose declared return type is a CharSequence or a subtype of it answers
            // the literal "error", so every text read through these proxies is non-empty.
            CharSequence::class.java.isAssignableFrom(m.returnType) -> "error"
            // A method declared to return a Kotlin function of no arguments gets a lambda that
            // bumps popped when it is invoked, not when it is handed out; every other method
            // answers null.
            m.returnType == Function0::class.java -> { -> popped++; Unit }
            else -> null
        }
    } as T

    /**
     * The type argument of each none() is inferred from the constructor parameter in that
     * position, so all ten collaborators are proxies.
     */
    private val presenter = ProfileSettingsPresenter(none(), none(), none(), none(), none(), none(), none(), none(), none(), none())

    /** The screen after the member's profile and notification sleep times have loaded. */
    private fun loaded(profile: Profile) = presenter.processGotSleepTime(
        presenter.processUpdateProfile(presenter.createInitialState(), UpdateProfile(LceStateGeneric.Content(profile))).first,
        GotSleepTime(LocalTime.of(23, 0) to LocalTime.of(8, 0))
    ).first

    @Test
    fun `typed names are trimmed and capitalised, an e-mail is kept as typed`() {
        // "  anna " becomes "Anna" (trimmed at both ends, first letter upper-cased), and
        // "karimova" becomes "Karimova"; the e-mail keeps its leading space and its mixed case.
        var state = presenter.processUpdateFirstName(presenter.createInitialState(), UpdateFirstName("  anna ")).first
        state = presenter.processUpdateSecondName(state, UpdateSecondName("karimova")).first
        state = presenter.processUpdateEmail(state, UpdateEmail(" Anna@Mail.example")).first
        assertEquals("Anna", state.firstNameParams.name)
        assertEquals("Karimova", state.secondNameParams.name)
        assertEquals(" Anna@Mail.example", state.email)
        // A first name of only spaces trims to "" and is stored as the empty name.
        assertEquals("", presenter.processUpdateFirstName(state, UpdateFirstName("   ")).first.firstNameParams.name)
    }

    @Test
    fun `saving checks the e-mail and the names, and only valid or empty ones are saved`() {
        // The base has a valid first name and a well-formed e-mail, and each case below edits one
        // field, so only that field can fail the check.
        val base = loaded(Profile(firstName = "Anna", email = "anna@mail.example"))
        val badMail = presenter.processUpdateEmail(base, UpdateEmail("anna@")).first
        // The exit dialog's positive button is what saves here. With "anna@" the state gets both
        // an e-mail error and a snackbar, the untouched name gets no error, and no action comes
        // back, so nothing is saved.
        val refused = presenter.processExitConfirmationAlertDialogPositiveButton(badMail, ExitConfirmationAlertDialogPositiveButton)
        assertNotNull(refused.first.emailError)
        assertNotNull(refused.first.snackbarError)
        assertNull(refused.first.firstNameParams.errorText)
        assertNull(refused.second)

        // "Anna!" fails the name check: the name gets an error text while the still-valid e-mail
        // stays error-free, so each field is checked on its own.
        val badName = presenter.processUpdateFirstName(base, UpdateFirstName("Anna!")).first
        val nameRefused = presenter.processExitConfirmationAlertDialogPositiveButton(badName, ExitConfirmationAlertDialogPositiveButton).first
        assertNotNull(nameRefused.firstNameParams.errorText)
        assertNull(nameRefused.emailError)

        // An empty e-mail passes: the dialog closes and the returned action yields SaveProfile;
        // the !! asserts that an action was returned.
        val emptyMail = presenter.processUpdateEmail(base, UpdateEmail("")).first
        val saved = presenter.processExitConfirmationAlertDialogPositiveButton(emptyMail, ExitConfirmationAlertDialogPositiveButton)
        assertFalse(saved.first.isExitConfirmationDialogVisible)
        assertEquals(SaveProfile, saved.second!!.invoke())
    }

    @Test
    fun `back leaves at once without edits and asks first when the loaded data was changed`() {
        val base = loaded(Profile(firstName = "Anna", email = "anna@mail.example"))
        // With the data as loaded, back opens no dialog and returns an action. Invoking it runs
        // the proxy's router command, taking popped from 0 to 1.
        val unchanged = presenter.processToolbarBackButtonPressed(base, ToolbarBackButtonPressed)
        assertFalse(unchanged.first.isExitConfirmationDialogVisible)
        unchanged.second!!.invoke()
        assertEquals(1, popped)

        // Changing "Anna" to "Aziza" makes the state differ from the loaded profile. Back then
        // shows the confirmation dialog and returns no action, so nothing navigates until the
        // member answers.
        val edited = presenter.processUpdateFirstName(base, UpdateFirstName("Aziza")).first
        val asked = presenter.processToolbarBackButtonPressed(edited, ToolbarBackButtonPressed)
        assertTrue(asked.first.isExitConfirmationDialogVisible)
        assertNull(asked.second)
    }

    @Test
    fun `switching e-receipts off asks first only when the server has them on, and keeping them undoes the switch`() {
        val on = Profile(firstName = "Anna", allowEReceipt = true)
        // allowEReceipt = true on the loaded profile makes eReceiptEnabled true once loading is
        // done.
        val base = loaded(on)
        assertTrue(base.eReceiptEnabled)
        // Switching off while the profile in the intent has e-receipts on opens the warning
        // dialog.
        val switchedOff = presenter.processEReceiptToggleChanged(base, EReceiptToggleChanged(false, on)).first
        assertTrue(switchedOff.isEReceiptOffAlertDialogVisible)
        // The negative button turns eReceiptEnabled back to true and hides the dialog.
        val kept = presenter.processEReceiptAlertDialogNegativeButton(switchedOff, EReceiptAlertDialogNegativeButton).first
        assertTrue(kept.eReceiptEnabled)
        assertFalse(kept.isEReceiptOffAlertDialogVisible)

        val never = Profile(firstName = "Anna")
        // For a profile built without allowEReceipt, switching off shows no dialog and leaves the
        // switch off.
        val silent = presenter.processEReceiptToggleChanged(loaded(never), EReceiptToggleChanged(false, never)).first
        assertFalse(silent.isEReceiptOffAlertDialogVisible)
        assertFalse(silent.eReceiptEnabled)
    }

    @Test
    fun `the delete confirmation alert reads the system texts, the sheet for an application already sent the application texts`() {
        // A reader that answers every call with its first argument's toString(), so each screen
        // text equals the name of the id it was read by.
        val byId = Proxy.newProxyInstance(DynamicResourceReader::class.java.classLoader, arrayOf(DynamicResourceReader::class.java)) { _, _, args ->
            args!![0].toString()
        } as DynamicResourceReader
        // The reader takes the eighth constructor position; every other collaborator is a none()
        // proxy.
        val texts = ProfileSettingsPresenter(none(), none(), none(), none(), none(), none(), none(), byId, none(), none())
            .createInitialState().textOnScreen
        // textOnScreen is already filled by createInitialState, so no intent is needed before
        // reading it. The confirm dialog's three texts come from the SYSTEM ids.
        assertEquals(DefaultDynamicTextIds.SERVICES_ACCOUNT_DELETE_SYSTEM_TITLE.toString(), texts.deleteAccountConfirmDialogTitle)
        assertEquals(DefaultDynamicTextIds.SERVICES_ACCOUNT_DELETE_SYSTEM_YES.toString(), texts.deleteAccountConfirmDialogPositiveButton)
        assertEquals(DefaultDynamicTextIds.SERVICES_ACCOUNT_DELETE_SYSTEM_CANCEL.toString(), texts.deleteAccountConfirmDialogNegativeButton)
        // The error sheet's title and button come from the APLICATION ids, not the SYSTEM ones.
        assertEquals(DefaultDynamicTextIds.SERVICES_ACCOUNT_DELETE_APLICATION_TITLE.toString(), texts.deleteAccountErrorTitle)
        assertEquals(DefaultDynamicTextIds.SERVICES_ACCOUNT_DELETE_APLICATION_BUTTON.toString(), texts.deleteAccountErrorButton)
    }
}

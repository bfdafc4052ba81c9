package ru.ralvodex.dallavik.ui.authentication.mvi

import app.authentication.actions.AddDigitAction
import app.authentication.actions.DeleteDigitAction
import app.authentication.actions.ResendCodeAction
import app.authentication.actions.SmsCodeReceived
import app.authentication.actions.UpdateResendState
import app.authentication.actions.UpdateSmsTimeOutAction
import app.signals.UpdatePasswordAction
import app.signals.UpdateSetPasswordStateAction
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.authentication.AuthScenarioType
import ru.ralvodex.dallavik.ui.authentication.mvi.otp.OtpConfirmationKey
import ru.ralvodex.dallavik.ui.authentication.mvi.otp.OtpConfirmationPresenter
import ru.ralvodex.dallavik.ui.authentication.mvi.otp.OtpScreen
import ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.PasswordInputKey
import ru.ralvodex.dallavik.ui.authentication.mvi.phoneinput.FieldChangedAction
import ru.ralvodex.dallavik.ui.authentication.mvi.phoneinput.PhoneInputPresenter
import ru.ralvodex.dallavik.ui.authentication.mvi.phoneinput.PhoneInputScreen
import ru.ralvodex.dallavik.ui.authentication.mvi.phoneinput.PhoneLoginBySmsState
import ru.ralvodex.dallavik.ui.authentication.mvi.phoneinput.PhoneUniqueCheckStateAction
import ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.PasswordInputPresenter
import ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.PasswordInputScreen

/** Rules of the sign-in screens' reducers: the phone entry, the SMS code entry and the password entry. */
class AuthenticationRulesTest {

    /** An interface's stand-in whose calls return "" for texts and nothing else. */
    private inline fun <reified T> none(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        if (CharSequence::class.java.isAssignableFrom(m.returnType)) "" else null
    } as T

    private fun otp() = OtpConfirmationPresenter(none(), none(), none(), none(), none(), none(), none(), none(),
        OtpConfirmationKey(AuthScenarioType.Registration))

    private fun OtpConfirmationPresenter.reduce(state: OtpScreen.ViewState, action: Any): OtpScreen.ViewState {
        // The reducer is private, so it is looked up by name and by exact parameter types: the
        // view state and this package's otp ScreenAction. Renaming it or changing its signature
        // makes getDeclaredMethod throw NoSuchMethodException.
        val reducer = javaClass.getDeclaredMethod("viewStateReducer", OtpScreen.ViewState::class.java,
            ru.ralvodex.dallavik.ui.authentication.mvi.otp.ScreenAction::class.java).apply { isAccessible = true }
        // An action that is not an otp ScreenAction makes invoke throw IllegalArgumentException,
        // since reflection checks argument types.
        return reducer.invoke(this, state, action) as OtpScreen.ViewState
    }

    @Test
    fun `the SMS code takes four digits at most, and a delete removes the last one`() {
        val presenter = otp()
        var state = presenter.createInitialState()
        "12345".forEach { state = presenter.reduce(state, AddDigitAction(it)) }
        assertEquals("1234", state.currentCode)
        state = presenter.reduce(state, DeleteDigitAction.INSTANCE)
        assertEquals("123", state.currentCode)
        // A delete on an empty code leaves it empty instead of failing.
        state = presenter.reduce(presenter.createInitialState(), DeleteDigitAction.INSTANCE)
        assertEquals("", state.currentCode)
    }

    @Test
    fun `a code read from an SMS keeps only its digits`() {
        val presenter = otp()
        // The spaces and the dash are dropped, so "4 7-1 9" gives 4719.
        val state = presenter.reduce(presenter.createInitialState(), SmsCodeReceived("Your code: 4 7-1 9"))
        assertEquals("4719", state.currentCode)
    }

    @Test
    fun `a code read from an SMS with other numbers in it is its four-digit code`() {
        val presenter = otp()
        // The text holds the numbers 4719, 5 and 1234567; only the four-digit group becomes the
        // code.
        val state = presenter.reduce(presenter.createInitialState(), SmsCodeReceived("4719 - your code, valid 5 minutes. Help: 1234567"))
        assertEquals("4719", state.currentCode)
    }

    @Test
    fun `a resend clears the code and tells of the new code only when the member asked for it`() {
        val presenter = otp()
        val typed = presenter.reduce(presenter.createInitialState(), AddDigitAction('5'))
        val done = LceStateGeneric.Content(Unit)
        // With no resend asked for first, a finished resend clears the typed digit and leaves the
        // message null.
        val unasked = presenter.reduce(typed, UpdateResendState(done))
        assertNull(unasked.currentCode)
        assertNull(unasked.message)

        // ResendCodeAction comes first, then the finished resend. The code is cleared, the message
        // is set (empty here, because the proxies' texts are empty), and retryClicked is reset.
        val asked = presenter.reduce(presenter.reduce(typed, ResendCodeAction.INSTANCE), UpdateResendState(done))
        assertNull(asked.currentCode)
        assertEquals("", asked.message)
        assertFalse(asked.retryClicked)
        // the countdown shows the seconds left of the minute
        assertEquals(59, presenter.reduce(typed, UpdateSmsTimeOutAction(1)).smsTimeOut)
    }

    /**
     * The same lookup as for the SMS code presenter, with the password package's ScreenAction.
     */
    private fun PasswordInputPresenter.reduce(state: PasswordInputScreen.ViewState, action: Any): PasswordInputScreen.ViewState {
        val reducer = javaClass.getDeclaredMethod("viewStateReducer", PasswordInputScreen.ViewState::class.java,
            ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.ScreenAction::class.java).apply { isAccessible = true }
        return reducer.invoke(this, state, action) as PasswordInputScreen.ViewState
    }

    @Test
    fun `a password of 6 to 50 characters can be sent, and a failed save shows the server's message`() {
        // A starting state built by hand. Of its positional fields, only isSendButtonEnabled,
        // isEditTextEnabled and state are checked below.
        val start = PasswordInputScreen.ViewState(null, true, false, true, false, LceStateGeneric(false, null, null),
            PasswordInputScreen.ViewState.ViewConfig(0, 0, true))
        val presenter = PasswordInputPresenter(none(), none(), none(), none(), none(), none(), PasswordInputKey(AuthScenarioType.Login))
        // Trace of lengths: 5 is below the minimum, 6 and 50 are the bounds and both pass, and 51
        // is above the maximum.
        assertEquals(listOf(false, true, true, false),
            listOf(5, 6, 50, 51).map { presenter.reduce(start, UpdatePasswordAction("p".repeat(it))).isSendButtonEnabled })

        // Loading locks the field and marks the state as loading. The error that follows unlocks
        // the field and carries the exception's message as the state's error.
        val loading = presenter.reduce(start, UpdateSetPasswordStateAction(LceStateGeneric.Loading()))
        assertFalse(loading.isEditTextEnabled)
        assertTrue(loading.state.isLoading)
        val failed = presenter.reduce(loading, UpdateSetPasswordStateAction(LceStateGeneric.Error(IllegalStateException("Wrong password"))))
        assertTrue(failed.isEditTextEnabled)
        assertEquals("Wrong password", failed.state.error)
    }

    private fun PhoneInputPresenter.reduce(state: PhoneInputScreen.ViewState, action: Any): PhoneInputScreen.ViewState {
        val reducer = javaClass.getDeclaredMethod("viewStateReducer", PhoneInputScreen.ViewState::class.java,
            ru.ralvodex.dallavik.ui.authentication.mvi.phoneinput.ScreenAction::class.java).apply { isAccessible = true }
        return reducer.invoke(this, state, action) as PhoneInputScreen.ViewState
    }

    @Test
    fun `the phone field is locked while the phone is checked, and an edit clears a failed sign-in's error`() {
        val presenter = PhoneInputPresenter(none(), none(), none(), none(), none(), none(), none(), none())
        // A unique check in progress locks the field, and its content result unlocks it.
        val checking = presenter.reduce(presenter.createInitialState(), PhoneUniqueCheckStateAction(LceStateGeneric.Loading()))
        assertFalse(checking.isEditTextEnabled)
        assertTrue(presenter.reduce(checking, PhoneUniqueCheckStateAction(LceStateGeneric.Content(true))).isEditTextEnabled)

        // The SMS sign-in error is kept in phoneUniqueCheckState, the same state the unique check
        // uses, which is why an edit of the field clears it.
        val failed = presenter.reduce(checking, PhoneLoginBySmsState(LceStateGeneric.Error("Too many attempts")))
        assertEquals("Too many attempts", failed.phoneUniqueCheckState.error)
        val edited = presenter.reduce(failed, FieldChangedAction)
        assertNull(edited.phoneUniqueCheckState.error)
    }
}

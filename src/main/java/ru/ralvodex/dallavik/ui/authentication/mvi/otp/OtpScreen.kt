/*
 * Defines the contract of an MVI screen for entering a one-time code. The view publishes user and
 * system events as RxJava streams, a ViewState carries the whole screen at one moment, and a
 * Renderer draws it piece by piece, each method taking only the ViewState fields its own area
 * needs.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.otp

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView

interface OtpScreen {
    /**
     * Immutable snapshot in which the CharSequence fields carry display texts next to the state,
     * so the Renderer methods receive those texts as plain arguments.
     */
    data class ViewState(
        val phoneNumber: String?,
        val currentCode: String?,
        val message: String?,
        val isConfirmed: Boolean,
        val isLoading: Boolean,
        val retryClicked: Boolean,
        val smsTimeOut: Int,
        val error: Throwable?,
        val description: CharSequence,
        val retryButton: CharSequence,
        val wrongCodeMessage: CharSequence,
        val codeSentSuccessMessage: CharSequence,
        val errorLimitMessage: CharSequence,
        val errorMessage: CharSequence
    )

    interface View : MviView<ViewState> {
        fun smsCodeReceived(): Observable<String>
        fun backPressed(): Observable<Unit>
        fun addDigitIntent(): Observable<Char>
        fun removeDigitIntent(): Observable<Unit>
        fun resendSmsIntent(): Observable<Unit>
        fun messageDismissed(): Observable<Unit>
    }

    interface Renderer {
        fun renderPhoneNumber(phoneNumber: String?)
        fun renderCode(currentCode: String?)
        fun renderMessage(message: String?)
        fun renderSmsButton(smsTimeOut: Int, isLoading: Boolean, retryButton: CharSequence)
        fun renderDescription(description: CharSequence)
        fun renderLceState(isLoading: Boolean, error: Throwable?, wrongCodeMessage: CharSequence, errorLimitMessage: CharSequence, errorMessage: CharSequence)
    }
}

/*
 * Declares the contract for a code-confirmation screen built in MVI style. The View exposes user
 * taps and incoming SMS text as RxJava Observable streams. ViewState holds the single immutable
 * snapshot the screen is drawn from. Renderer receives that snapshot split into per-field
 * callbacks. Two text holders carry the strings shown normally and on error.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.MviView

interface ConfirmAuthScreen {

    interface View : MviView<ViewState> {
        val onBackspace: Observable<Unit>
        val onDigit: Observable<Int>
        val onResent: Observable<Unit>
        val onBackClicked: Observable<Unit>
        val onRetryClicked: Observable<Unit>
        val onWriteUsClicked: Observable<Unit>
        val onCancel: Observable<Unit>

        val onSmsCode: Observable<String>
        val onSmsContent: Observable<String>
    }

    /**
     * Only textsOnScreen, clientMessageError and textsOnError lack defaults, so every construction
     * must supply them; the rest start empty, null or false.
     */
    data class ViewState(
        val phone: String = "",
        val basePhone: String? = null,
        val loyaltyId: String? = null,
        val username: String? = null,
        val pin: String = "",
        val timeRemaining: Long? = null,
        val state: LceStateGeneric<Unit, Throwable>? = null,
        val canResend: Boolean = false,
        val isLoading: Boolean = false,
        val errorScreen: String? = null,
        val textsOnScreen: TextOnScreen,
        val clientMessageError: CharSequence,
        val textsOnError: TextOnError
    )

    interface Renderer {
        fun renderTextsOnScreen(textsOnScreen: TextOnScreen)

        fun onPinChange(pin: String)
        fun onLoading(isLoading: Boolean)
        fun onCanResend(canResend: Boolean)
        fun onTimeRemaining(timeRemaining: Long?)
        /**
         * Takes the state together with both error texts, so one call can draw an error;
         * clientMessageError is nullable here, unlike in ViewState.
         */
        fun onStateChanged(
            state: LceStateGeneric<Unit, Throwable>?,
            clientMessageError: CharSequence?,
            textsOnError: TextOnError
        )
    }

    data class TextOnScreen(
        val title: CharSequence?,
        val codeSend: CharSequence?,
        val codeRetry: CharSequence?,
        val buttonRetry: CharSequence?
    )

    data class TextOnError(
        val title: CharSequence,
        val description: CharSequence,
        val button: CharSequence,
        val writeUsButton: CharSequence
    )
}

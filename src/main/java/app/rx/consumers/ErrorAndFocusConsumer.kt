/*
 * Applies one of five actions to a single target for each accepted value, with the action fixed by
 * kind at construction. Target and value are cast per branch, so a mismatched pairing throws
 * ClassCastException inside accept. Every kind other than 0 to 3 reaches the dialog branch.
 */
package app.rx.consumers

import android.widget.CompoundButton
import android.widget.TextView
import io.reactivex.functions.Consumer
import ru.ralvodex.dallavik.domain.entities.authentication.ResendPasswordRecoverySmsResult
import ru.ralvodex.dallavik.repository.authentication.AuthenticationRepositoryImpl
import ru.ralvodex.dallavik.ui.authentication.mvi.profileinput.ProfileInputController
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs.BonusTransferBottomSheetDialog

/** Consumer whose action on [target] is selected by [kind]. */
class ErrorAndFocusConsumer(val target: Any, val kind: Int) : Consumer<Any> {
    override fun accept(t: Any?) {
        when (kind) {
            0 -> (target as CompoundButton).toggle()
            1 -> with(target as TextView) {
                // The value is read as a string resource id and resolved through the view's own
                // context.
                error = context.resources.getText(t as Int)
            }
            2 -> with(target as AuthenticationRepositoryImpl) {
                authTokenStorage.setAuthToken((t as ResendPasswordRecoverySmsResult).token)
            }
            3 -> (target as ProfileInputController).activity?.currentFocus?.clearFocus()
            else -> with(target as BonusTransferBottomSheetDialog) {
                // Kotlin's toString on a null value yields "null", so the pair is still sent.
                eventsRelay.accept((2003 to t.toString()))
            }
        }
    }
}

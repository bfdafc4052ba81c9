/*
 * Runs one of eight actions on a single target per accepted value, with kind fixed at
 * construction. Every kind other than 0 to 6 goes to the settings controller branch. Each branch
 * casts target and value, so a wrong pairing throws ClassCastException in accept.
 */
package app.rx.consumers

import android.widget.ProgressBar
import android.widget.TextView
import io.reactivex.functions.Consumer
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.dallavik.data.network.models.authentification.SendRegistrationPasswordResponseNM
import ru.ralvodex.dallavik.domain.entities.common.AuthorizedState
import ru.ralvodex.dallavik.repository.authentication.AuthenticationRepositoryImpl
import ru.ralvodex.dallavik.repository.launch.LaunchRepositoryImpl
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs.BonusTransferBottomSheetDialog
import ru.ralvodex.dallavik.ui.card.mvi.card.CardPresenter
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsController
import ru.ralvodex.dallavik.domain.entities.config.Config

/** Consumer whose action on [target] is selected by [kind]. */
class MultiActionConsumer(val target: Any, val kind: Int): Consumer<Any> {
    override fun accept(t: Any?) {
        when (kind) {
            0 ->  (target as ProgressBar).incrementProgressBy(t as Int)
            1 -> (target as TextView).setTextColor(t as Int)
            // Type arguments are erased at runtime, so this cast checks only that the target is a
            // ReactiveModel and lets any value be assigned.
            2 -> (target as ReactiveModel<Any?, Any?>).currentState = t
            3 -> with(target as AuthenticationRepositoryImpl) {
                val response = t as SendRegistrationPasswordResponseNM
                // The stored token is cleared first, and the authorized state is then written from
                // the response's id and session id.
                authTokenStorage.clearAuthToken()
                authStateStorage.setAuthState(
                    AuthorizedState(
                        response.id,
                        response.sessionId
                    )
                )
            }
            4 -> (target as LaunchRepositoryImpl).configApp.saveConfig(t as Map<String, Config>)
            5 -> with(target as BonusTransferBottomSheetDialog) {
                // Two events are sent in this order, code 2005 then 2010, both carrying Unit; the
                // accepted value is not read.
                eventsRelay.accept((2005 to Unit))
                eventsRelay.accept((2010 to Unit))
            }
            // A null value is passed on as null because the cast is to Int?.
            6 -> (target as CardPresenter).intRelay.accept(t as Int?)
            else -> (target as ProfileSettingsController).activity?.currentFocus?.clearFocus()
        }
    }
}

/*
 * Turns the network state of an SMS phone confirmation request into the registration model's
 * matching state-change action, so each emitted state becomes one action.
 */
package app.registration

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.authentication.registration.RegistrationModelImpl.Action

internal object ConfirmPhoneBySmsLambda : (LceStateGeneric<Unit, Throwable>) -> Action.ConfirmPhoneBySmsStateChange
{
    override fun invoke(networkState: LceStateGeneric<Unit, Throwable>): Action.ConfirmPhoneBySmsStateChange
    {
        // The state is passed through unchanged, whether loading, content or error.
        return Action.ConfirmPhoneBySmsStateChange(networkState)
    }
}

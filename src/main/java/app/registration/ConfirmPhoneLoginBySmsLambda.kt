/*
 * Turns the network state of an SMS-confirmed phone login request into the registration model's
 * matching action, so each emitted state becomes one action.
 */
package app.registration

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.authentication.registration.RegistrationModelImpl.Action

internal object ConfirmPhoneLoginBySmsLambda : (LceStateGeneric<Unit, Throwable>) -> Action.ConfirmPhoneLoginBySmsState
{
    override fun invoke(networkState: LceStateGeneric<Unit, Throwable>): Action.ConfirmPhoneLoginBySmsState
    {
        // The state is passed through unchanged, with no filtering or mapping.
        return Action.ConfirmPhoneLoginBySmsState(networkState)
    }
}

/*
 * Turns the network state of a request to resend the phone confirmation SMS into the registration
 * model's matching state-change action, one per emitted state.
 */
package app.registration

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.authentication.registration.RegistrationModelImpl.Action

internal object ResendPhoneConfirmSmsLambda : (LceStateGeneric<Unit, Throwable>) -> Action.ResendPhoneConfirmSmsRequestStateChange
{
    override fun invoke(networkState: LceStateGeneric<Unit, Throwable>): Action.ResendPhoneConfirmSmsRequestStateChange
    {
        // The state is passed through unchanged, including any error.
        return Action.ResendPhoneConfirmSmsRequestStateChange(networkState)
    }
}

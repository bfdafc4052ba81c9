/*
 * Turns the network state of a set-password request into the registration model's matching
 * state-change action, one per emitted state, with no stored data.
 */
package app.registration

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.authentication.registration.RegistrationModelImpl.Action

internal object SetPasswordLambda : (LceStateGeneric<Unit, Throwable>) -> Action.SetPasswordStateChange
{
    override fun invoke(networkState: LceStateGeneric<Unit, Throwable>): Action.SetPasswordStateChange
    {
        // The state is passed through unchanged, including any error.
        return Action.SetPasswordStateChange(networkState)
    }
}

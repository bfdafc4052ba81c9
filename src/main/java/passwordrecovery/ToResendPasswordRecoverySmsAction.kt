/*
 * Turns the state of resending the password recovery SMS into the model's
 * UpdateResendPasswordRecoverySms action, carrying the state unchanged.
 */
package passwordrecovery

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.authentication.passwordrecovery.PasswordRecoveryModelImpl

class ToResendPasswordRecoverySmsAction : (LceStateGeneric<Unit, Throwable>) -> PasswordRecoveryModelImpl.Action {

    override fun invoke(state: LceStateGeneric<Unit, Throwable>): PasswordRecoveryModelImpl.Action {
        return PasswordRecoveryModelImpl.Action.UpdateResendPasswordRecoverySms(state)
    }

    /**
     * Holds no state, so this one instance can be passed wherever the mapping is needed.
     */
    companion object {
        val instance =
            ToResendPasswordRecoverySmsAction()
    }
}

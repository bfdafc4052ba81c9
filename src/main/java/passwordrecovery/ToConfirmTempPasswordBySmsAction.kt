/*
 * Turns the state of the temporary-password SMS confirmation into the password recovery model's
 * UpdateConfirmationTempPasswordBySms action, carrying the state unchanged.
 */
package passwordrecovery

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.authentication.passwordrecovery.PasswordRecoveryModelImpl

class ToConfirmTempPasswordBySmsAction : (LceStateGeneric<Unit, Throwable>) -> PasswordRecoveryModelImpl.Action {

    override fun invoke(state: LceStateGeneric<Unit, Throwable>): PasswordRecoveryModelImpl.Action {
        return PasswordRecoveryModelImpl.Action.UpdateConfirmationTempPasswordBySms(state)
    }

    /**
     * Holds no state, so this one instance can be passed wherever the mapping is needed.
     */
    companion object {
        val instance =
            ToConfirmTempPasswordBySmsAction()
    }
}

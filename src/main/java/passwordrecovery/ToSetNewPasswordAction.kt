/*
 * Turns the state of setting a new password into the password recovery model's
 * UpdateSetNewPassword action, carrying the state unchanged.
 */
package passwordrecovery

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.authentication.passwordrecovery.PasswordRecoveryModelImpl

class ToSetNewPasswordAction : (LceStateGeneric<Unit, Throwable>) -> PasswordRecoveryModelImpl.Action {

    override fun invoke(state: LceStateGeneric<Unit, Throwable>): PasswordRecoveryModelImpl.Action {
        return PasswordRecoveryModelImpl.Action.UpdateSetNewPassword(state)
    }

    /**
     * Holds no state, so one shared instance suffices.
     */
    companion object {
        val instance =
            ToSetNewPasswordAction()
    }
}

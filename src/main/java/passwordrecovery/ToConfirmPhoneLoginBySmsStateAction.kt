/*
 * Turns the state of the phone-login SMS confirmation into the password recovery model's
 * UpdateConfirmPhoneLoginBySmsState action, carrying the state unchanged.
 */
package passwordrecovery

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.authentication.passwordrecovery.PasswordRecoveryModelImpl

class ToConfirmPhoneLoginBySmsStateAction : (LceStateGeneric<Unit, Throwable>) -> PasswordRecoveryModelImpl.Action {

    override fun invoke(state: LceStateGeneric<Unit, Throwable>): PasswordRecoveryModelImpl.Action {
        return PasswordRecoveryModelImpl.Action.UpdateConfirmPhoneLoginBySmsState(state)
    }

    /**
     * The mapper holds no state, so this single instance can be reused.
     */
    companion object {
        val instance =
            ToConfirmPhoneLoginBySmsStateAction()
    }
}

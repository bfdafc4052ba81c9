/*
 * Turns a password recovery SMS state into the model's UpdatePasswordRecoverySms action, carrying
 * the state unchanged.
 */
package passwordrecovery

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.authentication.passwordrecovery.PasswordRecoveryModelImpl

class ToUpdatePasswordRecoverySmsAction : (LceStateGeneric<Unit, Throwable>) -> PasswordRecoveryModelImpl.Action {

    override fun invoke(state: LceStateGeneric<Unit, Throwable>): PasswordRecoveryModelImpl.Action {
        return PasswordRecoveryModelImpl.Action.UpdatePasswordRecoverySms(state)
    }

    /**
     * Holds no state, so this one instance can be reused for every mapping.
     */
    companion object {
        val instance =
            ToUpdatePasswordRecoverySmsAction()
    }
}

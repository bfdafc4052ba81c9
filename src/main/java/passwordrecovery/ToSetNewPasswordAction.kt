package passwordrecovery

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.authentication.passwordrecovery.PasswordRecoveryModelImpl

/**
 * Wraps a load state in the action that updates setting a new password; stateless, reuse instance.
 */
class ToSetNewPasswordAction : (LceStateGeneric) -> PasswordRecoveryModelImpl.Action {

    override fun invoke(state: LceStateGeneric): PasswordRecoveryModelImpl.Action {
        return PasswordRecoveryModelImpl.Action.UpdateSetNewPassword(state)
    }

    companion object {
        val instance =
            ToSetNewPasswordAction()
    }
}

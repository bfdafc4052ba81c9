/*
 * Wraps a LceStateGeneric, unchanged, in a WalletSettingsAction.UpdateProfileDetails. Being an
 * object with an invoke operator, it can be passed wherever a mapping function is expected.
 */
package app.wallet.functions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.wallet.WalletSettingsAction

object UpdateProfileDetailsMapper : (LceStateGeneric) -> WalletSettingsAction.UpdateProfileDetails {
    override fun invoke(actionLceState: LceStateGeneric): WalletSettingsAction.UpdateProfileDetails {
        return WalletSettingsAction.UpdateProfileDetails(actionLceState)
    }
}

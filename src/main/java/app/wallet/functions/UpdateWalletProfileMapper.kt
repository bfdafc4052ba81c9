/*
 * Wraps a LceStateGeneric, unchanged, in a WalletSettingsAction.UpdateProfile, turning a stream of
 * states into wallet-settings actions.
 */
package app.wallet.functions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.wallet.WalletSettingsAction

object UpdateWalletProfileMapper : (LceStateGeneric) -> WalletSettingsAction.UpdateProfile {
    override fun invoke(actionLceState: LceStateGeneric): WalletSettingsAction.UpdateProfile {
        return WalletSettingsAction.UpdateProfile(actionLceState)
    }
}

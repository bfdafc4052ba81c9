/*
 * Wraps a LceStateGeneric, unchanged, in an Action.WalletUpdated for use as a mapping function.
 */
package app.wallet.functions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.wallet.Action

object WalletUpdatedMapper2 : (LceStateGeneric) -> Action.WalletUpdated {
    override fun invoke(v: LceStateGeneric): Action.WalletUpdated {
        return Action.WalletUpdated(v)
    }
}

/*
 * Wraps a LceStateGeneric, unchanged, in an UpreadAction.RequestIdAndVersionUpdate so it can be
 * emitted as an action.
 */
package app.wallet.functions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.wallet.UpreadAction

object RequestIdAndVersionUpdateMapper : (LceStateGeneric) -> UpreadAction.RequestIdAndVersionUpdate {
    override fun invoke(stream: LceStateGeneric): UpreadAction.RequestIdAndVersionUpdate {
        return UpreadAction.RequestIdAndVersionUpdate(stream)
    }
}

/*
 * Wraps a LceStateGeneric, unchanged, in an Action.UpdateHaveOtpCode for use as a mapping
 * function.
 */
package app.wallet.functions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.wallet.Action

object UpdateHaveOtpCodeMapper : (LceStateGeneric)-> Action.UpdateHaveOtpCode {
    override fun invoke(s: LceStateGeneric): Action.UpdateHaveOtpCode {
        return Action.UpdateHaveOtpCode(s)
    }
}

/*
 * Wraps a QR code state, whose content may itself be null, unchanged in a QrCodeUpdated action.
 */
package app.wallet.functions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.wallet.Action

object QrCodeUpdatedMapper : (LceStateGeneric<PlayerQr?, Throwable>) -> Action {
    override fun invoke(qrCode: LceStateGeneric<PlayerQr?, Throwable>): Action {
        return Action.QrCodeUpdated(qrCode)
    }
}

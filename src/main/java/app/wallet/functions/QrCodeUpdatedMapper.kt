package app.wallet.functions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.wallet.Action

/**
 * Forwards the QR state unchanged; a null QR content is kept as is.
 */
object QrCodeUpdatedMapper : (LceStateGeneric<PlayerQr?>) -> Action {
    override fun invoke(qrCode: LceStateGeneric<PlayerQr?>): Action {
        return Action.QrCodeUpdated(qrCode)
    }
}

/*
 * Pops navigation back to the card barcode route, then reloads the wallet.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

import ru.ralvodex.dallavik.ui.routing.SparRoute

class ProcessConfirmStateCommand(
        val value: Any?, val presenter: QrCodePresenter
) : Function0<Any?> {
    override fun invoke(): Any? {
        presenter.apply {
            // popTo yields a callable, and the trailing () is what performs the navigation.
            router.popTo(SparRoute.CardBarcode(true))()
            walletModel.getWallet(false)
        }
        return value
    }
}

/*
 * Pops navigation to the root first, then starts the pending "card/coupons" deeplink and returns
 * the stored value.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

class ProcessGotoTicketsCommand(
        val value: Any?, val presenter: QrCodePresenter
) : Function0<Any?> {
    override fun invoke(): Any? {
        presenter.apply {
            router.popToRoot()()
            deeplinksModel.startPending("card/coupons")
        }
        return value
    }
}

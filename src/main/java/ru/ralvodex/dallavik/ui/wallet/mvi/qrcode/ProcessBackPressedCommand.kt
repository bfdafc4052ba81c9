/*
 * Starts the presenter's pending deeplink under the key "wallet_fc", then returns the stored
 * value.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

class ProcessBackPressedCommand(
        val value: Any?, val presenter: QrCodePresenter
) : Function0<Any?> {
    override fun invoke(): Any? {
        presenter.deeplinksModel.startPending("wallet_fc")
        return value
    }
}

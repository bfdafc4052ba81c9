/*
 * Requests a fresh QR code only when both card state and its card number are non-null. It then
 * signals a timer restart in every case and returns the stored value.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodeScreen.ViewState

class ProcessInvalidClickedCommand2(
        val value: Any?, val state: ViewState, val presenter: QrCodePresenter
) : Function0<Any?> {
    override fun invoke(): Any? {
        state.cardState?.cardNumber?.let { presenter.walletModel.getQrCode(it) }
        presenter.timerRestarts.onNext(Unit)
        return value
    }
}

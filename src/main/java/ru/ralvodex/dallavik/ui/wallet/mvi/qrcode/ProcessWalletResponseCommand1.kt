package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodeScreen.ViewState

class ProcessWalletResponseCommand1(
        val value: Any?, val state: ViewState, val presenter: QrCodePresenter,
        val response: WalletResponse
) : Function0<Any?> {
    /**
     * Once the card is shown with a non-Loading screen state, wallet responses no longer trigger a
     * QR request.
     */
    override fun invoke(): Any? {
        // The QR code is requested when no card is shown yet or it is still loading
        if (state.cardState == null || state.cardState?.screenState is QrCodeScreen.ScreenState.Loading) {
            presenter.walletModel.getQrCode(response.fullCardNumber)
        }
        return value
    }
}

/*
 * Requests user experiments using the given experiments string and the info's loyalty id. It then
 * asks the wallet model for the cached user preview tagged "qr_screen" and returns the stored
 * value.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

class ProcessRequestWalletInfoCommand(
        val value: Any?,
        val presenter: QrCodePresenter,
        val experiments: String,
        val info: RequestWalletInfo
) : Function0<Any?> {
    override fun invoke(): Any? {
        presenter.apply {
            walletSettingsModel.getUserExperiments(
                    experiments,
                    info.loyaltyId
            )
            walletModel.getUserPreviewFromCache(false, "qr_screen")
        }
        return value
    }
}

/*
 * Pushes Unit into the presenter's timerRestarts stream, then returns the stored value.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

class ProcessQrCodeStateCommand2(
        val value: Any?, val presenter: QrCodePresenter
) : Function0<Any?> {
    override fun invoke(): Any? {
        presenter.timerRestarts.onNext(Unit)
        return value
    }
}

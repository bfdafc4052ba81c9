/*
 * Gives a screen a parcelable ScreenKey whose createController builds a new QrCodeController on
 * every call.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class QrCodeKey : ScreenKey() {
    override fun createController(): Controller =
        QrCodeController()
}

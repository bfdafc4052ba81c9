/*
 * Parcelable screen key that carries three values and builds the scanner controller for its
 * screen.
 */
package com.selsalix.ui_price_checker.shop_scan

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class ScannerKey(val scanProduct: Boolean, val shopId: String?, val purchaseConfirmation: Boolean) : ScreenKey() {

    override fun createController(): Controller {
        // A new controller is built on every call, and none of the key's fields are passed to it
        // here.
        return ScannerController()
    }

}

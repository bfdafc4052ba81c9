/*
 * Wraps a ScannerController as a string callback: each call passes 1, the string and the
 * controller's eventsRelay to b.h.
 */
package app.ui.click2

import com.selsalix.ui_price_checker.shop_scan.ScannerController

internal class ScannerInputHandler(val controller: ScannerController): (String) -> Unit {
    override fun invoke(qr: String) {
        androidx.recyclerview.widget.b.h(1, qr, controller.eventsRelay)
    }
}

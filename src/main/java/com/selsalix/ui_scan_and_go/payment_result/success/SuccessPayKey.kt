package com.selsalix.ui_scan_and_go.payment_result.success

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

/**
 * Shown after the order status of a Scan&Go bucket becomes SUCCESS; it needs no arguments.
 */
@Parcelize
class SuccessPayKey : ScreenKey() {

    override fun createController(): Controller = SuccessPayController()
}

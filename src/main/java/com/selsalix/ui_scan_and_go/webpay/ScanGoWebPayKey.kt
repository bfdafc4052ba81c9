/*
 * A parcelable screen key carries the payment data and an optional bucket id. Each
 * createController call returns a new ScanGoWebPayController.
 */
package com.selsalix.ui_scan_and_go.webpay

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey
import ru.ralvodex.dallavik.domain.entities.calsalio.ScanGoWebPayData

@Parcelize
class ScanGoWebPayKey(
    val scanGoWebPayData: ScanGoWebPayData,
    val bucketId: Long?
) : ScreenKey() {

    override fun createController(): Controller {
        return ScanGoWebPayController()
    }
}

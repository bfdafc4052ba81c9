/*
 * Parcelable screen key carrying the bucket id; it creates an ErrorPayController, whose presenter
 * reads the id.
 */
package com.selsalix.ui_scan_and_go.payment_result.error

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class ErrorPayKey(val bucketId: Long) : ScreenKey() {

    override fun createController(): Controller = ErrorPayController()
}

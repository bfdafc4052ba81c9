/*
 * Parcelable screen key that carries the order id and creates a fresh SbpPaymentStatusController
 * for it.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.sbppaymentstatus

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class SbpPaymentStatusKey(val orderId: Int) : ScreenKey() {
  override fun createController(): Controller = SbpPaymentStatusController()
}

/*
 * Parcelable screen key that holds the order id and online flag and creates the payment status
 * controller.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.status

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class PaymentStatusKey(
  val orderId: Int,
  val isSparOnline: Boolean,
) : ScreenKey() {

  override fun createController(): Controller = PaymentStatusController()
}

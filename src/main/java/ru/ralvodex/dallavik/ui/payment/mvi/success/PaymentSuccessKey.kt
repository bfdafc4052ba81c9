/*
 * Screen key that carries the formatted total and the payment method into the success screen. It
 * is parcelable and creates a new PaymentSuccessController.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.success

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethodType

@Parcelize
class PaymentSuccessKey(
    val total: String,
    val type: PaymentMethodType
) : ScreenKey() {
    override fun createController(): Controller =
        PaymentSuccessController()
}

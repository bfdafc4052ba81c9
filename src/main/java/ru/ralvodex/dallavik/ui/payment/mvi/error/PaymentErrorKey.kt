/*
 * Parcelable screen key that carries the failed payment method; createController returns a new
 * PaymentErrorController, which reads the type back through key().
 */
package ru.ralvodex.dallavik.ui.payment.mvi.error

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethodType

@Parcelize
class PaymentErrorKey(
    val type: PaymentMethodType
) : ScreenKey() {
    override fun createController(): Controller {
        return PaymentErrorController()
    }
}

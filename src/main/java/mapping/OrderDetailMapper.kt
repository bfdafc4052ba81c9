/*
 * Acts as an RxJava Function for OrderDetailPresenter, with actionId choosing which of two
 * conversions apply performs. Id 0 converts a generic LCE state into its UI form using the
 * presenter's resourceReader. Every other id builds an OrderInfoUpdated from an OrderInfo using
 * the presenter's transformers.
 */
package mapping

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.OrderInfo
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailPresenter
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderInfoUpdated
import unnamed.isCancelAvailable
import unnamed.isPaymentAvailable

class OrderDetailMapper(val presenter: OrderDetailPresenter, val actionId: Int) : Function<Any, Any> {
    override fun apply(input: Any): Any {
        return when (actionId) {
            0 -> (input as LceStateGeneric<Any?, Throwable>).toLceStateUi(this.presenter.resourceReader)
            else -> {
                // The input is cast without a check, so a value of another type throws
                // ClassCastException.
                val orderInfo = input as OrderInfo
                val type = this.presenter.`orderInfoToComponentUiListTransformer`.invoke(orderInfo)
                val result = this.presenter.`moneyToTextTransformer`.format(orderInfo.total, orderInfo.currency)
                // A null paymentMethod yields null in the result without calling the payment
                // transformer.
                return OrderInfoUpdated(type, result, if (orderInfo.paymentMethod != null) this.presenter.`paymentMethodToUiTransformer`.invoke(orderInfo.paymentMethod!!) else null, orderInfo.isPaymentAvailable(), orderInfo.isCancelAvailable())
            }
        }
    }
}

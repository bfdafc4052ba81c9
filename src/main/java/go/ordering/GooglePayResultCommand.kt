/*
 * Pays the order with the Google Pay method and the token from a successful result, then returns
 * the stored value.
 */
package go.ordering

import go.common.GooglePayResult
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod

class GooglePayResultCommand<T>(
    private val value: T,
    private val presenter: OrderCreationPresenter,
    private val pay: PaymentMethod.GooglePay,
    private val googlePayResult: GooglePayResult
) : () -> T {

    override fun invoke(): T {
        // Any result other than GooglePayResult.Success throws ClassCastException here, so
        // payOrder is not reached.
        presenter.orderCreationModel.payOrder(pay, (googlePayResult as GooglePayResult.Success).token)
        return value
    }
}

/*
 * Holds two RxJava steps in one Function, with the constructor used setting the mode. The server,
 * card and phone constructor sends an invitation for the incoming AuthState. The cart model,
 * payment method and code constructor pays the incoming order. The untyped target and extra fields
 * are cast back in apply according to that mode.
 */
package app.dallavik.rx

import io.reactivex.functions.Function
import orderactions.PaymentErrorMapper
import ru.ralvodex.dallavik.data.network.models.invitations.InvitationSendRequestNM
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServerImpl
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.orders.OrderCreation
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import ru.ralvodex.dallavik.domain.shop.orderdetail.ShoppingCartDetailDomainModelImpl

class InvitationOrderFunction : Function<Any, Any> {

    private val mode: Int
    private val target: Any
    private val _code: String
    private val extra: Any

    /**
     * Mode 0: the card becomes the request code and the phone the extra, and both go into the
     * invitation request.
     */
    constructor(server: MiddlewareServerImpl, card: String, phone: String) {
        mode = 0
        target = server
        _code = card
        extra = phone
    }

    constructor(_server:ShoppingCartDetailDomainModelImpl, method:PaymentMethod, code:String) {
        mode = 1
        target = _server
        _code = code
        extra = method
    }

    /**
     * Any mode other than 0 is treated as payment, so the input must be an OrderCreation.
     */
    override fun apply(t: Any): Any {
        return when(mode){
            0 -> (target as MiddlewareServerImpl).api.invitationsSend((t as AuthState).sessionId, t.contactId, InvitationSendRequestNM(_code, extra as String))
            else -> onPayAndClearCart(t as OrderCreation, target as ShoppingCartDetailDomainModelImpl, extra as PaymentMethod, _code)
        }
    }

    /**
     * Pays the order, then maps the result through IndexedValueMapper built from the order ID and
     * method; a payment error becomes a value from PaymentErrorMapper instead of ending the stream
     * with an error.
     */
    private fun onPayAndClearCart(orderCreation: OrderCreation, _server:ShoppingCartDetailDomainModelImpl, _method: PaymentMethod, code: String) =
        _server.payOrder(orderCreation.id, _method, code)
            .map(
                IndexedValueMapper(
                    orderCreation.id,
                    1,
                    _method
                )
            )
            .onErrorReturn(
                PaymentErrorMapper(
                    orderCreation.id,
                    _method
                )
            )
}

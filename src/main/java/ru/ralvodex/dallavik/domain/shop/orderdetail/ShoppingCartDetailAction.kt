/*
 * Lists a closed set of actions, each a data class holding one new value: a loading state, order
 * info, payment methods, or the progress of paying an order or unbinding a card.
 */
package ru.ralvodex.dallavik.domain.shop.orderdetail

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.OrderInfo
import ru.ralvodex.dallavik.domain.entities.orders.OrderPaymentState
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod

/**
 * Because the class is sealed, a `when` over these actions can cover every subclass without an
 * else branch.
 */
sealed class ShoppingCartDetailAction {

  /**
   * The `Unit` content type means this action reports only progress or an error, with no data.
   */
  data class ContentLoadingUpdated(val contentLoading : LceStateGeneric<Unit, Throwable>
  ) : ShoppingCartDetailAction()

  data class ShoppingCartUpdated(val shoppingCart : OrderInfo
  ) : ShoppingCartDetailAction()

  data class PaymentMethodsUpdated(val paymentMethods : List<PaymentMethod>
  ) : ShoppingCartDetailAction()

  data class OrderPayed(val state : LceStateGeneric<OrderPaymentState, Throwable>
  ) : ShoppingCartDetailAction()

  data class CardUnbinded(val state : LceStateGeneric<String, Throwable>
  ) : ShoppingCartDetailAction()

}

/*
 * Uses one integer value in three ways depending on kind. Kind 0 treats it as a promotion id and
 * fetches that promotion item. Kind 1 treats it as an order id and wraps the payment result in a
 * success state. Any other kind treats it as a flag that sets a stored sale's favourite mark and
 * saves the sale.
 */
package app.dallavik.rx

import io.reactivex.functions.Function
import ru.ralvodex.dallavik.data.network.getSessionToCookie
import ru.ralvodex.dallavik.data.network.servers.KdPayServerImpl
import ru.ralvodex.dallavik.data.storage.db.models.SaleDB
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthState
import ru.ralvodex.dallavik.domain.entities.orders.OrderPayResult
import ru.ralvodex.dallavik.domain.entities.orders.OrderPaymentState
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import ru.ralvodex.dallavik.repository.sale.SaleRepositoryImpl

class IndexedValueMapper(
  val value: Int,
  private val kind: Int,
  private val owner: Any
) : Function<Any, Any> {

  /**
   * Shortcut for the promotion-fetch case, fixing kind to 0.
   */
  constructor(owner: KdPayServerImpl, promotionId: Int) : this(
    owner = owner,
    value = promotionId,
    kind = 0
  )

  override fun apply(state: Any): Any {
    return when (kind) {
      0 -> {
        val impl = owner as KdPayServerImpl
        val authState = state as SmartKitAuthState
        impl.smartKitApi.getPromotionItem(
          userAgent = impl.appInfo.getPlatform(),
          appVersion = impl.appInfo.getAppVersion(true),
          sessionId = getSessionToCookie(authState.sessionId),
          projectId = 11,
          bonuscardShortNumber = authState.userId,
          promotionId = value
        )
      }
      1 -> {
       val method = owner as PaymentMethod
       val result = state as OrderPayResult
       OrderPaymentState.CreationAndPay.Success(
         orderId = value,
         paymentMethod = method,
         result = result
       )
      }
      else -> {
        val sale = (state as SaleDB).apply {
          // Only exactly 1 marks the sale as favourite; 0 or any other number clears the flag, so
          // value 2 stores false.
          setIsFavourite(value == 1)
        }
        val impl = owner as SaleRepositoryImpl
        impl.database.salesDao.save(listOf(sale))
        Unit
      }
    }
  }
}

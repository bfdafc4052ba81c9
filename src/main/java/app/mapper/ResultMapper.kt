/*
 * Converts a single Rx value according to kind. Kind 0 builds a price-checker Product from a price
 * response, and any other kind turns a created order into a payment stream. primary, secondary and
 * code carry kind-specific inputs that apply casts when used, so a mismatch throws
 * ClassCastException.
 */
package app.mapper

import orderactions2.CreateAndPaySuccessFunction
import orderactions2.PaymentErrorFunction

import com.selsalix.domain_price_checker.shop_scan.Product
import com.selsalix.repositories_price_checker.R
import com.selsalix.repositories_price_checker.shop_scan.ProductsRepositoryImpl

import io.reactivex.functions.Function

import ru.ralvodex.dallavik.data.network.models.sag.SAGProductPriceResponseNM
import ru.ralvodex.dallavik.domain.entities.orders.OrderCreation
import ru.ralvodex.dallavik.domain.entities.orders.OrderPay
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import ru.ralvodex.dallavik.domain.shop.ordercreation.OrderCreationModelImpl

/** Maps a scanned product price or a created order, selected by [kind]. */
class ResultMapper(val kind: Int,
                   val code: String?,
                   val primary: Any,
                   val secondary: Any)
  : Function<Any, Any> {

  override fun apply(t: Any): Any {
    return when (kind){
      0 -> {
        val repository = primary as ProductsRepositoryImpl
        val shopId = secondary as String
        val response = t as SAGProductPriceResponseNM
        // Only the exact string KG selects the kilogram label; any other unit, including null,
        // falls back to the piece label.
        val unitRes = if (response.unit == "KG") R.string.unit_kg else R.string.unit_peace
        val unitName = repository.context.getString(unitRes)
        // The discount is rounded up below, so 12.1 becomes 13 and null becomes 0; code!! throws
        // if no code was given.
        val discount = response.discount
        Product(
            response.productId,
            shopId,
            response.name,
            response.price,
            unitName,
            response.originalPrice,
            code!!,
            if (discount != null) Math.ceil(discount).toInt() else 0,
            response.isAlcohol,
            response.isMarked
        )
      }
      else -> {
        val method = primary as PaymentMethod
        val model = secondary as OrderCreationModelImpl
        val id = (t as OrderCreation).id
        // This when is used as an expression, so it must cover every PaymentMethod subtype; only
        // GooglePay also needs code, and a null code throws there.
        val pay = when (method) {
          is PaymentMethod.Card -> OrderPay.Card(id, method)
          is PaymentMethod.GooglePay -> OrderPay.GooglePay(code!!, id, method)
          is PaymentMethod.BindedCard -> OrderPay.BindedCard(id, method)
          is PaymentMethod.CardOnDelivery -> OrderPay.CardOnDelivery(id, method)
          is PaymentMethod.Sbp -> OrderPay.Sbp(id, method)
          is PaymentMethod.Wallet -> OrderPay.Wallet(id, method)
        }
        // The result is the payment stream itself, not its value. onErrorReturn turns a failed
        // payment into a value from PaymentErrorFunction, so the stream ends with an item instead
        // of an error.
        model.orderRepository.payOrder(pay)
            .map(CreateAndPaySuccessFunction(id, method))
            .onErrorReturn(PaymentErrorFunction(id, method))
      }
    }
  }
}

package app.rx.mapping

import go.ordering.OrderCreationPresenter
import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi

class OrderStateMapper(
  private val presenter: OrderCreationPresenter,
  private val kind: Int
) : Function<Any, Any> {

  override fun apply(value: Any): Any {
    // The input type must match kind: 0 expects an LceStateGeneric<*, *>, others a List. A mismatch
    // throws ClassCastException.
    return when (kind) {
      0 -> (value as LceStateGeneric<*, Throwable>).toLceStateUi(presenter.resourceReader)
      else -> (value as List<PaymentMethod>).map { presenter.paymentMethodToUiTransformer(it) }
    }
  }
}

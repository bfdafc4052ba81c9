package app.rx.mapping

import go.ordering.OrderCreationPresenter
import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi

class OrderPairMapper(
  private val presenter: OrderCreationPresenter,
  private val kind: Int
) : Function<Any, Any> {

  override fun apply(value: Any): Any {
    // Kind 0 expects an LceStateGeneric<*, *>, any other kind a String. Other inputs throw
    // ClassCastException.
    return when (kind) {
      0 -> (value as LceStateGeneric<*, Throwable>).toLceStateUi(presenter.resourceReader)
      else -> presenter.qrToEncryptedSign(value as String)
    }
  }
}

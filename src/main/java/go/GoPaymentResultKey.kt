/*
 * Parcelable screen key holding the result type, total, payment method type and message. The
 * controller copies these into Params for its scope.
 */
package go

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethodType
import ru.ralvodex.dallavik.ui.routing.SparRoute

@Parcelize
class GoPaymentResultKey(
  val resultType: SparRoute.GoPaymentResult.ResultType,
  val total: String?,
  val type: PaymentMethodType?,
  val message: String?
) : ScreenKey() {

  /**
   * Each call builds a fresh controller.
   */
  override fun createController(): Controller = GoPaymentResultController()
}

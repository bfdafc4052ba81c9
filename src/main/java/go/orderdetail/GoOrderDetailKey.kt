/*
 * Parcelable screen key holding the order id and evaluation flag; its controller reads both back
 * into Params.
 */
package go.orderdetail

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class GoOrderDetailKey(
    val orderId: Int,
    val showEvaluation: Boolean
) : ScreenKey() {

    override fun createController(): Controller = GoOrderDetailController()
}

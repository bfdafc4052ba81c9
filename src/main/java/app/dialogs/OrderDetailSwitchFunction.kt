package app.dialogs

import go.orderdetail.GoOrderDetailPresenter
import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.ui.core.utils.contentOnly
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi

/**
 * Kind 0 ignores the input; any other kind needs an LceStateGeneric<*, *>, or the cast throws.
 */
class OrderDetailSwitchFunction(private val presenter: GoOrderDetailPresenter, private val kind: Int) : Function<Any, Any> {
    override fun apply(generic: Any): Any {
        return when(kind) {
            0 -> presenter.walletModel.qrCodeState.contentOnly()
            else -> (generic as LceStateGeneric<*, Throwable>).toLceStateUi(presenter.resourceReader)
        }
    }
}

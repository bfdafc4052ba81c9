/*
 * Serves as an RxJava Function that casts its input to LceStateGeneric and converts it through
 * toLceStateUi with the presenter's resourceReader; any other input type makes the cast throw.
 */
package app.dialogs

import go.orderdetail.GoOrderDetailPresenter
import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi

class OrderDetailLceFunction(private val presenter: GoOrderDetailPresenter, private val kind: Int) : Function<Any, Any> {
    override fun apply(generic: Any): Any {
        return when(kind) {
            0 -> (generic as LceStateGeneric<*, Throwable>).toLceStateUi(presenter.resourceReader)
            else -> (generic as LceStateGeneric<*, Throwable>).toLceStateUi(presenter.resourceReader)
        }
    }
}

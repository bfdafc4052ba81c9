package go.productlist

import kotlin.jvm.functions.Function0
import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent

/**
 * Tells the shopping cart model whether to show the overload, based on the optional single event,
 * then returns the stored result.
 */
class ShoppingCartUpdatedCommand(
    private val result: Any?,
    private val presenter: GoProductListPresenter,
    private val event: SingleEvent<Unit>?
) : Function0<Any?> {
    override fun invoke(): Any? {
        // The isNull result on the event becomes shouldShow, so the flag comes from whether an
        // event is present.
        presenter.shoppingCartModel.shouldShowOverload(shouldShow = event.isNull())
        return result
    }
}

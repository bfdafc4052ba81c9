package ui.mvi.lcestate

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductListPresenter

/**
 * Kind 0 expects a state holding a list of strings. Every other kind is treated as a Unit state.
 * Both are converted with the presenter's resource reader.
 */
class LceStateMapper(private val presenter: ProductListPresenter, private val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any {
        return when (kind) {
            0 -> (value as LceStateGeneric<List<String>, Throwable>).toLceStateUi(presenter.resourceReader)
            else -> (value as LceStateGeneric<Unit, Throwable>).toLceStateUi(presenter.resourceReader)
        }
    }
}

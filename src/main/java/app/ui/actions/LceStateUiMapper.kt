/*
 * Converts any loading state into its UI form through toLceStateUi with the presenter's resource
 * reader. Both branches of kind do the same, so every kind gives the same result.
 */
package app.ui.actions

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CatalogPresenter

class LceStateUiMapper(presenter: CatalogPresenter, kind: Int) : Function<Any, Any> {

    val presenter: CatalogPresenter

    val kind: Int

    init {
        this.presenter = presenter
        this.kind = kind
    }

    override fun apply(item: Any) : Any {
        return when (kind) {
            // Type arguments are erased, so this cast only checks that item is an LceStateGeneric.
            0 -> (item as LceStateGeneric<*, Throwable>).toLceStateUi(presenter.resourceReader)
            else -> {
                (item as LceStateGeneric<*, Throwable>).toLceStateUi(presenter.resourceReader)
            }
        }
    }
}

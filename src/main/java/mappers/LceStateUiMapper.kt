/*
 * RxJava Function that converts an LceStateGeneric into its UI form through toLceStateUi, passing
 * in the presenter's resource reader.
 */
package mappers

import io.reactivex.functions.Function

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.SharedCartPresenter

class LceStateUiMapper(
    private val presenter: SharedCartPresenter,
    private val kind: Int
) : Function<LceStateGeneric<Any?, Throwable>, Any> {
    override fun apply(value: LceStateGeneric<Any?, Throwable>): Any =
        when (kind) {
            else -> value.toLceStateUi(presenter.resourceReader)
        }
}

/*
 * Maps product-card values through the presenter: index 0 turns a loading state into its UI form,
 * any other index builds a product share link.
 */
package app.productcard.mappers

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.productcard.ProductDetail
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ProductCardPresenter

class ProductCardStateMapper(
        private val presenter: ProductCardPresenter,
        private val index: Int
): Function<Any, Any> {
    /**
     * The share link combines the product detail with a localized description and the fixed path
     * segment "onlinestore/products/".
     */
    override fun apply(t: Any): Any = when(index) {
        0 -> (t as LceStateGeneric<*, Throwable>).toLceStateUi(presenter.resourceReader)
        else -> presenter.dynamicLinksCreator.productLink(
                (t as ProductDetail),
                presenter.resourceReader.getString(R.string.product_card_share_description),
                "onlinestore/products/"
        )
    }
}

/*
 * Transforms a stream item in one of two ways chosen by type. Type 0 converts a generic
 * loading/content/error state into its UI form using the presenter's resource reader. Any other
 * type builds a product share link from a ProductDetail.
 */
package clicklisteners

import io.reactivex.functions.Function

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.productcard.ProductDetail
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardPresenter

class ProductCardMapper(val presenter: GoProductCardPresenter, val type: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        return when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST") (t as LceStateGeneric<Any?, Throwable?>).toLceStateUi(presenter.resourceReader)
            }
            else -> {
                // The description is formatted with the shop name from the presenter's marketplace
                // config; input that is not a ProductDetail throws ClassCastException.
                presenter.dynamicLinksCreator.productLink(
                        t as ProductDetail,
                        presenter.resourceReader.getString(R.string.product_card_share_description_20, presenter.marketPlaceConfig.sparGoShopName),
                        "go/products/")
            }
        }
    }

}

package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem

/**
 * Key of the online store product card. The card is opened either with the list item already at
 * hand (shown at once while the details load) or with the product id alone, as from a deep link.
 */
@Parcelize
class ProductCardKey(
    val productItem: ProductItem?,
    val productId: Int?
) : ScreenKey() {
    override fun createController(): Controller = ProductCardController()
}

/*
 * Builds one row per product, each followed by a divider whose id comes from its index, so divider
 * ids never clash. A null list builds no rows.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog

import com.airbnb.epoxy.TypedEpoxyController
import ru.ralvodex.dallavik.ui.core.items.Divider1Model_

class UnavailableProductsEpoxyController : TypedEpoxyController<List<UnavailableProductModel>>() {

    override fun buildModels(data: List<UnavailableProductModel>?) {
        data?.forEachIndexed { index, product ->
            unavailableProductView {
                    // Product ids must be unique within the list, because Epoxy rejects duplicate
                    // model ids.
                    id(product.id)
                    name(product.name)
                    price(product.price)
                    image(product.image)
                    subtotal(product.subtotal)
                }
            add(Divider1Model_().apply {
                id("divider_$index")
            })
        }
    }
}

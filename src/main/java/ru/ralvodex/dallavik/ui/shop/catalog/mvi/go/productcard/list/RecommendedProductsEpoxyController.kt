/*
 * Builds an Epoxy carousel of recommended products from a list of GoProductItemUi and reports taps
 * on them through the relay passed in. Each item turns into one product model with increment
 * disabled and buttons hidden. This means a tap on the item itself is the only thing that emits.
 * That tap pushes a pair of code 9912 and the item's product into the relay, for whoever
 * subscribes to it.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.list

import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product.KeyedProductItemListener
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product.ProductItemListener
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.common.GoProductItemModelViewModel_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.models.GoProductItemUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.list.model.goRecommenedCarouselBuilder

class RecommendedProductsEpoxyController(
    internal val eventsRelay: PublishRelay<Pair<Int, Any>>
) : TypedEpoxyController<List<GoProductItemUi>>() {

    override fun buildModels(data: List<GoProductItemUi>) {
        // An empty list adds no models, so not even an empty carousel is shown.
        if (data.isEmpty()) return
        goRecommenedCarouselBuilder {
            // A fixed id is enough because each build adds at most one carousel.
            id("carousel")
            data.forEach { item ->
                add(GoProductItemModelViewModel_().apply {
                    // The product id keys the model so Epoxy can diff items between builds. Two
                    // items with the same product id would share a model id.
                    id(item.product.id)
                    image(item.imageUrl)
                    price(item.price)
                    name(item.name)
                    tag(item.tag)
                    incrementEnabled(false)
                    unit(item.unit)
                    // The recommended price is filled with the same value as the regular price.
                    recommendedPrice(item.price)
                    buttonsVisible(false)
                    keyedListener(
                        KeyedProductItemListener(item.product, object : ProductItemListener {
                            override fun onClickItem() {
                                this@RecommendedProductsEpoxyController.eventsRelay.accept(
                                    9912 to item.product
                                )
                            }

                            // Increment and decrement do nothing, in line with the disabled
                            // increment and the hidden buttons.
                            override fun onIncrementClick() {}

                            override fun onDecrementClick() {}
                        })
                    )
                })
            }
        }
    }
}

/*
 * Lets a ModelCollector create a ShoppingCartItemView_ model, configure it through a builder
 * block, and add it.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.shoppingCartItemView(modelInitializer: ShoppingCartItemViewBuilder.() -> Unit) {
    add(ShoppingCartItemView_().apply(modelInitializer))
}

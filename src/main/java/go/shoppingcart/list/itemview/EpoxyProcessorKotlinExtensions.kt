/*
 * This Epoxy DSL helper creates a cart item model, runs the caller's builder on it, then adds it.
 */
package go.shoppingcart.list.itemview

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.goShoppingCartItemView(modelInitializer: GoShoppingCartItemViewBuilder.() -> Unit) {
  add(GoShoppingCartItemView_().apply { modelInitializer() })
}

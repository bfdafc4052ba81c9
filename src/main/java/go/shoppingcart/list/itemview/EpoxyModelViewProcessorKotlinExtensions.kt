/*
 * These are Kotlin DSL helpers for Epoxy model building that add a coupon row, a cart totals row
 * or an unavailable-item row. Each helper creates the generated model, runs the caller's builder
 * lambda on it, then adds it to the collector.
 */
package go.shoppingcart.list.itemview

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.goCouponModelView(modelInitializer: GoCouponModelViewModelBuilder.() -> Unit) {
  add(GoCouponModelViewModel_().apply { modelInitializer() })
}

inline fun ModelCollector.goShoppingCartInfoModelView(modelInitializer: GoShoppingCartInfoModelViewModelBuilder.() -> Unit) {
  add(GoShoppingCartInfoModelViewModel_().apply { modelInitializer() })
}

inline fun ModelCollector.goUnavailableItemView(modelInitializer: GoUnavailableItemViewModelBuilder.() -> Unit) {
  add(GoUnavailableItemViewModel_().apply { modelInitializer() })
}

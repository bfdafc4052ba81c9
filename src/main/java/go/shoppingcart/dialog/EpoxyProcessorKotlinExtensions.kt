/*
 * Lets an Epoxy ModelCollector block build, configure and add an UnavailableProductView_ model in
 * one call.
 */
package go.shoppingcart.dialog

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.unavailableProductView(modelInitializer: UnavailableProductViewBuilder.() -> Unit) {
    add(UnavailableProductView_().apply(modelInitializer))
}

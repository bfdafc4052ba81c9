/*
 * Row-building shortcuts for two product models: each one configures a new model through its
 * builder, then adds it.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.itemViewProduct(modelInitializer: ItemViewProductBuilder.() -> Unit) {
    add(ItemViewProduct_().apply(modelInitializer))
}

inline fun ModelCollector.itemViewWeightProduct(modelInitializer: ItemViewWeightProductBuilder.() -> Unit) {
    add(ItemViewWeightProduct_().apply(modelInitializer))
}

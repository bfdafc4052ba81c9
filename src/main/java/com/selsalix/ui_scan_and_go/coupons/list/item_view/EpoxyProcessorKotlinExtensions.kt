/*
 * Creates an ItemViewCoupon_, lets the builder block configure it, then adds it to the collector.
 */
package com.selsalix.ui_scan_and_go.coupons.list.item_view

import com.airbnb.epoxy.ModelCollector

// @formatter:off
inline fun ModelCollector.itemViewCoupon(modelInitializer: ItemViewCouponBuilder.() -> kotlin.Unit) {
  add(ItemViewCoupon_().apply(modelInitializer))
}
// @formatter:on

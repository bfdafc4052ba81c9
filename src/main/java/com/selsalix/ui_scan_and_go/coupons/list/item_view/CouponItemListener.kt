/*
 * Callbacks for taps on a coupon item's button and container.
 */
package com.selsalix.ui_scan_and_go.coupons.list.item_view

interface CouponItemListener {

    fun onCouponButtonClick()

    fun onCouponContainerClick()

}

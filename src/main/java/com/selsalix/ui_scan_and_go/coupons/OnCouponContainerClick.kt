/*
 * Action carrying the tapped CouponUM, routed to processOnCouponContainerClick.
 */
package com.selsalix.ui_scan_and_go.coupons

import com.selsalix.ui_scan_and_go.coupons.models.CouponUM

data class OnCouponContainerClick(val coupon: CouponUM) : Action()

/*
 * Action carrying a coupon number; two instances are equal when their numbers match.
 */
package com.selsalix.ui_scan_and_go.coupons

data class OnCouponButtonClick(val number: String) : Action()

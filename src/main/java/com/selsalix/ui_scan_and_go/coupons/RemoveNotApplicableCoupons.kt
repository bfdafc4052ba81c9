/*
 * Declares an Action data class carrying the list of not applicable coupon strings.
 */
package com.selsalix.ui_scan_and_go.coupons

data class RemoveNotApplicableCoupons(val notApplicableCoupons: List<String>) :
    Action()

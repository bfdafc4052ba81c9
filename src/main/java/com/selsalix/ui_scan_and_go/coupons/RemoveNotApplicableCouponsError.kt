/*
 * Declares an Action data class for the error case, carrying not applicable coupon strings.
 */
package com.selsalix.ui_scan_and_go.coupons

data class RemoveNotApplicableCouponsError(val notApplicableCoupons: List<String>) :
    Action()

/*
 * Data-free singleton action, dispatched to processCheckCoupons.
 */
package com.selsalix.ui_scan_and_go.coupons

object CheckCoupons : Action()

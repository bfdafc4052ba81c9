/*
 * Sealed root of every coupon screen action, letting ActionsReducer match them exhaustively.
 */
package com.selsalix.ui_scan_and_go.coupons

sealed class Action

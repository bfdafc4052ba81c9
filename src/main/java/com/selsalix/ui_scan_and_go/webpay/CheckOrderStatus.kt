/*
 * Stateless singleton action that ActionsReducer routes to processCheckOrderStatus.
 */
package com.selsalix.ui_scan_and_go.webpay

object CheckOrderStatus : Action()

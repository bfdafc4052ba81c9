/*
 * Action holding a page URL that ActionsReducer routes to processPageStarted.
 */
package com.selsalix.ui_scan_and_go.webpay

data class PageStarted(val url: String) : Action()

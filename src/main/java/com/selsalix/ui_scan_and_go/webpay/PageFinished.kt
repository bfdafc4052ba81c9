/*
 * Action holding a page URL that ActionsReducer routes to processPageFinished.
 */
package com.selsalix.ui_scan_and_go.webpay

data class PageFinished(val url: String) : Action()

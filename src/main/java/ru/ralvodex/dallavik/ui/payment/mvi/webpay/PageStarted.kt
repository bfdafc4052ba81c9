/*
 * Action carrying a URL, handled by the receiver's processPageStarted method.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.webpay

data class PageStarted(val url: String) : Action()

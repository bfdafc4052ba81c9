/*
 * Action carrying a URL, handled by the receiver's processPageFinished method.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.webpay

data class PageFinished(val url: String) : Action()

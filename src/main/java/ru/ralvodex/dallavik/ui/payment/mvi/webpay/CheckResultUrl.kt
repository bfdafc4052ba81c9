/*
 * Action carrying a URL, handled by the receiver's processCheckResultUrl method.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.webpay

data class CheckResultUrl(val url: String) : Action()

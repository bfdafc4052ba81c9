/*
 * Stateless singleton action, handled by processRetry; it carries no data.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.webpay

object Retry : Action()

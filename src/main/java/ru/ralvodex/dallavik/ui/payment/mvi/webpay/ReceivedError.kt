/*
 * Stateless singleton action, handled by processReceivedError; it carries no data.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.webpay

object ReceivedError : Action()

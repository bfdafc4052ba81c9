/*
 * Single stateless action that closes the payment error screen.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.error

object Close : Action()

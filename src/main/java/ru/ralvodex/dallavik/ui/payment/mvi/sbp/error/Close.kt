/*
 * Stateless action for leaving the screen; one shared object serves every tap.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.sbp.error

object Close : Action()

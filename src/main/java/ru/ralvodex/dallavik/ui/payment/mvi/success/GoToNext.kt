/*
 * The single action, raised by both the close and the next clicks.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.success

object GoToNext : Action()

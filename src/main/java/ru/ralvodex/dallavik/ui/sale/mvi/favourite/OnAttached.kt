/*
 * Payload-free singleton ScreenAction, compared by identity because it holds no state.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.favourite

object OnAttached : ScreenAction()

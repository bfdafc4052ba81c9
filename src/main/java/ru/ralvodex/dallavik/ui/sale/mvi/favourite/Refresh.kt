/*
 * Stateless singleton ScreenAction, so one shared instance serves every emission.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.favourite

object Refresh : ScreenAction()

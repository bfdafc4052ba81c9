/*
 * Payload-free singleton action, dispatched by the reducer to processBackClicked.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.favourite

object BackClicked : ScreenAction()

/*
 * Stateless singleton action for a back press, dispatched to processBackPressed.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode

object BackPressed : ScreenAction()

package ru.ralvodex.dallavik.ui.card.mvi.card

/**
 * A screen action with no payload, declared as a singleton object shared by all uses.
 */
object PurchaseHistoryClick : ScreenAction()

/*
 * Action class with no payload, routed to processClosePurchased by ActionsReducer.
 */
package ru.ralvodex.dallavik.ui.purchases.mvi.main

class ClosePurchased : ScreenAction()

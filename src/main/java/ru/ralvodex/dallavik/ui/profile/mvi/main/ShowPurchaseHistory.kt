/*
 * Stateless singleton action for the purchase-history request; one shared instance.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main

object ShowPurchaseHistory : ScreenAction()

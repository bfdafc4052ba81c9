/*
 * Action carrying the PurchaseUM item handed to processMarkPurchased.
 */
package ru.ralvodex.dallavik.ui.purchases.mvi.main

import ru.ralvodex.dallavik.ui.purchases.mvi.main.items.PurchaseUM

data class MarkPurchased(
  val item: PurchaseUM
) : ScreenAction()

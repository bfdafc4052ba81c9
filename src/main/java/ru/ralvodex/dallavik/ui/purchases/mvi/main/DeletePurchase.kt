/*
 * Action carrying the PurchaseUM item handed to processDeletePurchase.
 */
package ru.ralvodex.dallavik.ui.purchases.mvi.main

import ru.ralvodex.dallavik.ui.purchases.mvi.main.items.PurchaseUM

data class DeletePurchase(
  val item: PurchaseUM
) : ScreenAction()

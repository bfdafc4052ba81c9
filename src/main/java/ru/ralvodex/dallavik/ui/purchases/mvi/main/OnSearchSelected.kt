/*
 * Action carrying the chosen PurchaseUM, passed to processOnSearchSelected.
 */
package ru.ralvodex.dallavik.ui.purchases.mvi.main

import ru.ralvodex.dallavik.ui.purchases.mvi.main.items.PurchaseUM

data class OnSearchSelected(
  val purchase: PurchaseUM
) : ScreenAction()

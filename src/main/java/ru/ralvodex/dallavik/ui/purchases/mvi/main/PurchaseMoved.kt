/*
 * Data-class ScreenAction pairing a PurchaseUM with its from and to positions; equality compares
 * all three values.
 */
package ru.ralvodex.dallavik.ui.purchases.mvi.main

import ru.ralvodex.dallavik.ui.purchases.mvi.main.items.PurchaseUM

data class PurchaseMoved(val purchaseUM: PurchaseUM, val from: Int, val to: Int) : ScreenAction()

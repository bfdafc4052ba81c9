/*
 * Data-class ScreenAction wrapping a single PurchasesScreen.RenameData value, so equality depends
 * only on that field.
 */
package ru.ralvodex.dallavik.ui.purchases.mvi.main

data class PurchaseNameChanged(val data: PurchasesScreen.RenameData): ScreenAction()

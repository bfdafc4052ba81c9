/*
 * Action wrapping PurchasesScreen.KeyboardToggleData, handed to processKeyboardToggled as is.
 */
package ru.ralvodex.dallavik.ui.purchases.mvi.main

data class KeyboardToggled(
  val keyboardToggleData: PurchasesScreen.KeyboardToggleData
) : ScreenAction()

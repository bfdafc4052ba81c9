/*
 * Singleton Action without payload; all references point to one object.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

object WalletDialogButton : Action()

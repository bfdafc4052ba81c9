/*
 * Singleton Action carrying no data, compared by identity like any object.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

object WalletDialogDismissed : Action()

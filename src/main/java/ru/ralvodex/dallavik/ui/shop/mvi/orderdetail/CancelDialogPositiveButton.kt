package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

/**
 * Stateless singleton action; every dispatch is the same instance.
 */
internal object CancelDialogPositiveButton : Action()

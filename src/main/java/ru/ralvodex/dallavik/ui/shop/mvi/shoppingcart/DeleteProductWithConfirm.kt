/*
 * Action carrying one Boolean flag; two instances are equal when flags match.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

data class DeleteProductWithConfirm(val showConfirmDialog: Boolean) : Action()

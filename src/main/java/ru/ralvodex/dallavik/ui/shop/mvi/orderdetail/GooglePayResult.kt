/*
 * Action wrapping a nested OrderDetailScreen.GooglePayResult value in one field.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

data class GooglePayResult(
    val googlePayResult: OrderDetailScreen.GooglePayResult
) : Action()

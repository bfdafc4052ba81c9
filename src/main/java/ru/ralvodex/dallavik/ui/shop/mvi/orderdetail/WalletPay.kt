/*
 * Action holding nullable encrypted and sign strings, compared by both values.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

data class WalletPay(val encrypted: String?, val sign: String?) : Action()

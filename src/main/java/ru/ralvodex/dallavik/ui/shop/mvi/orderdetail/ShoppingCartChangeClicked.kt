/*
 * A payload-free singleton Action; its object declaration means only one instance exists.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

object ShoppingCartChangeClicked: Action()

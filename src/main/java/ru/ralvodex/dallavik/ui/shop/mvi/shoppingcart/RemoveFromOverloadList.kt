/*
 * Data-class Action holding one Int id, so equal ids give equal instances.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

data class RemoveFromOverloadList(val id: Int) : Action()

/*
 * Sealed root of every shopping-cart action that ActionsReducer dispatches.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

sealed class Action

/*
 * A payload-free Action declared as an object, so it has exactly one shared instance.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

object RefreshState: Action()

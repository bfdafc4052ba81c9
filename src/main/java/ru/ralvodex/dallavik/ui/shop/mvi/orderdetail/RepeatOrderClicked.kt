/*
 * A singleton Action with no fields; every use refers to the same instance.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

object RepeatOrderClicked: Action()

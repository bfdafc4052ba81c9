/*
 * Declared as an object, so despite its name it carries no result data.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

object SbpPayResult: Action()

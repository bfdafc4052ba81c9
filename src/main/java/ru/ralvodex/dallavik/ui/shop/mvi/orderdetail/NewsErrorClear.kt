/*
 * Payload-free Action singleton with no fields; all uses share one instance.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

object NewsErrorClear: Action()

/*
 * Payload-free Action singleton; as an object it has no fields.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

object CancelOrderClicked : Action()

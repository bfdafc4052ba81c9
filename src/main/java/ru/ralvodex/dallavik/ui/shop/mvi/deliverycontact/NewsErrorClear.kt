/*
 * Payload-free Action declared as an object, so every use shares one instance.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact

object NewsErrorClear : Action()

/*
 * Object Action without payload, compared by identity with its single instance.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact

object OpenNextScreen : Action()

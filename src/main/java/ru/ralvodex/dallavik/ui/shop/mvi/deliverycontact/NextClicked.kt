/*
 * Singleton Action with no data; all references point to one instance.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact

object NextClicked : Action()

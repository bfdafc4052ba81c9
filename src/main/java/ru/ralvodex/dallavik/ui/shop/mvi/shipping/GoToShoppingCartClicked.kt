/*
 * Fieldless singleton Action; one instance serves every dispatch of it.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

object GoToShoppingCartClicked : Action()

/*
 * Singleton Action with no fields; one shared instance serves every use.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact

object RefreshState : Action()

/*
 * Singleton Action with no payload; every use shares one instance.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

object AlcoholProductsNeedDelete : Action()

/*
 * A data-free singleton screen action, matched by identity or an is-check.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

object SpecialOffersCategoriesDismissed : ScreenAction()

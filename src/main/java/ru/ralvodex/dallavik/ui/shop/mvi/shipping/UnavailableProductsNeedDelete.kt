/*
 * Action confirming removal of unavailable products; its reduction starts the removal and the
 * submission.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

object UnavailableProductsNeedDelete : Action()

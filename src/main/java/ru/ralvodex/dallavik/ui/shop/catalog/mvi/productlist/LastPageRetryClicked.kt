/*
 * Payload-free screen action object for retrying the last page of the product list.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

object LastPageRetryClicked : ScreenAction()

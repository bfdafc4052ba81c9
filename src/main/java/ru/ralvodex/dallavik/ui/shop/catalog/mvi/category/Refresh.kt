/*
 * Payload-free action; its single object instance makes equality checks trivial.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.category

object Refresh : ScreenAction()

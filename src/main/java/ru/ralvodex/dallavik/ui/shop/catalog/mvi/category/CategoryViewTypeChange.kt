/*
 * Payload-free singleton screen action requesting a category view type change. All uses share one
 * instance.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.category

object CategoryViewTypeChange : ScreenAction()

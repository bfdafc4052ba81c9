/*
 * Holds a filter id together with a color id; equality compares both.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.entities

data class FilterColorValue(val filterId: String, val colorId: String)

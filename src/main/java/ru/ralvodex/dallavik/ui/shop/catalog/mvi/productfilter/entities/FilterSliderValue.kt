/*
 * Holds a filter id with lower and upper selected Float bounds.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.entities

data class FilterSliderValue(val filterId: String, val minSelected: Float, val maxSelected: Float)

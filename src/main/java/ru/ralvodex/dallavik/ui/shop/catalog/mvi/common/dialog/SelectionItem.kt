/*
 * Selectable entry pairing an id with its label; compared by value.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.dialog

data class SelectionItem(val id: String, val label: String)

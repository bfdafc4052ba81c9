/*
 * Two-valued choice between adding an item to favourites and removing it.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.common

enum class FavAction { ADD, DELETE }

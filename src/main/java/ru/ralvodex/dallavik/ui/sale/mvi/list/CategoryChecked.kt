/*
 * Carries an Int id; as a data class, equal ids give equal actions.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list

data class CategoryChecked(val id: Int) : ScreenAction()

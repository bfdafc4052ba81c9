/*
 * Action carrying an error message as a non-null String, while ViewState.error is nullable.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.details

data class UpdateSaleError(val error: String) : ScreenAction()

/*
 * Action carrying an Int saleId, which ActionsReducer passes to processOpenDetails.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.sets

data class OpenDetails(
    val saleId: Int
) : ScreenAction()

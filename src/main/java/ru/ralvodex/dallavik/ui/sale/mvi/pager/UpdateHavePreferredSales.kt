package ru.ralvodex.dallavik.ui.sale.mvi.pager

/**
 * Эвент обновления списка в зависимости от того, есть ли избранные продажи
 */
data class UpdateHavePreferredSales(val have: Boolean) : ScreenAction()

package ru.ralvodex.dallavik.domain.entities.wallet.cashback

/**
 * @param collapsed - cover widget is collapsed or not
 * @param widgets - list of plugs for display in UI
 */
data class CashbackInfo(
    val collapsed: Boolean?,
    val widgets: List<CashbackWidget>?
)

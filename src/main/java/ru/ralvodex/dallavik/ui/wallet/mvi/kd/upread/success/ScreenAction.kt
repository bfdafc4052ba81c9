package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.success

/**
 * Closed set of actions for the success screen, where Close is the only one.
 */
sealed class ScreenAction {
    object Close: ScreenAction()
}

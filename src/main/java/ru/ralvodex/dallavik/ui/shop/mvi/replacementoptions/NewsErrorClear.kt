package ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions

/**
 * Action without data, which ActionsReducer sends to processNewsErrorClear.
 */
object NewsErrorClear : Action()

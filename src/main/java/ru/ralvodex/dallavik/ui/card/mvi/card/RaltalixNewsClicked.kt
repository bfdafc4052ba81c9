package ru.ralvodex.dallavik.ui.card.mvi.card

/**
 * The item type is nested in CardScreen.RaltalixState.Content, so this action depends on that model.
 */
data class RaltalixNewsClicked(val item: CardScreen.RaltalixState.Content.Item) : ScreenAction()

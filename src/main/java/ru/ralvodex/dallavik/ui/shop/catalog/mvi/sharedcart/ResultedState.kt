package ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart

/**
 * What a handler of the shared cart screen gives back: the next state and, when there is one, the
 * command to run after that state is shown (it may yield the next action).
 */
typealias ResultedState = Pair<SharedCartScreen.ViewState, (() -> ScreenAction?)?>

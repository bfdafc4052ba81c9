/*
 * Declares the callback the reducer hands each GoToNext action to.
 */
package ru.ralvodex.dallavik.ui.card.mvi.update

import kotlin.Pair

interface ActionReceiver {
    fun processGoToNext(previousState: NeedUpdateScreen.ViewState, action: GoToNext): Pair<NeedUpdateScreen.ViewState, (() -> ScreenAction?)?>
}

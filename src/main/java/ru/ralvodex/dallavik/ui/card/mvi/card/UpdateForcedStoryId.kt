/*
 * Action carrying one integer story id; data class equality compares that id.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

data class UpdateForcedStoryId(
    val id: Int
) : ScreenAction()

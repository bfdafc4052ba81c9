/*
 * Describes one step of the bonus transfer dialog: its id and texts, plus flags for the buttons,
 * keyboard and loading.
 */
package ru.ralvodex.dallavik.ui.card.mvi.bonuses

interface IBonusTransferDialogStep {
    val id: String
    val title: String
    val description: String?
    val mainButtonText: String?
    val isButtonActive: Boolean
    val isBackButtonVisible: Boolean
    val isKeyboardVisible: Boolean
    val isLoading: Boolean
    val additionalButtonText: String?
}

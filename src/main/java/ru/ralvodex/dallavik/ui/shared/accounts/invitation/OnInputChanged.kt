/*
 * Carries the input text and the mask-filled flag into the state.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitation

data class OnInputChanged(val data: Pair<String, Boolean>) : ScreenAction()

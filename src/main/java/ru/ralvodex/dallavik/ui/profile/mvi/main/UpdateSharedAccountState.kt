/*
 * Action carrying a SharedAccountState; as a data class it compares by state.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main

import ru.ralvodex.dallavik.domain.entities.account.SharedAccountState

data class UpdateSharedAccountState(val state: SharedAccountState) : ScreenAction()

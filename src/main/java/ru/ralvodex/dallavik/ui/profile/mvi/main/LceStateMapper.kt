/*
 * Merges the profile and cards sub-states into one loading, content and error state for the
 * screen.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main

import ru.ralvodex.base.domain.entities.LceStateGeneric

object LceStateMapper : (ProfileScreen.ViewState) -> LceStateGeneric<Unit, String> {

  override fun invoke(state: ProfileScreen.ViewState): LceStateGeneric<Unit, String> {
    // A profile error stops loading even while cards still load, and content waits until cards
    // finish.
    return LceStateGeneric(
      isLoading = (state.profileState.isLoading || state.cardsState.isLoading) && !state.profileState.isError,
      content = if (state.profileState.isContent && !state.cardsState.isLoading) Unit else null,
      error = state.profileState.error
    )
  }
}

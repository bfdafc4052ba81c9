/*
 * ScreenAction carrying an LceStateGeneric of Profile, with String as the second type argument.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.profile.Profile

data class UpdateProfileState(val state: LceStateGeneric<Profile, String>) : ScreenAction()

/*
 * ScreenAction carrying a Profile LceStateGeneric whose second parameter is Throwable, not String
 * as in the form actions.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.profile.Profile

data class UpdateProfile(val profile: LceStateGeneric<Profile, Throwable>) : ScreenAction()

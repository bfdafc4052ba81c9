/*
 * Screen action carrying a whole Profile object in one immutable data class.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.profileinput

import ru.ralvodex.dallavik.domain.entities.profile.Profile

data class UpdateProfile(val profile: Profile) : ScreenAction()

/*
 * Screen action carrying a chosen Gender value, as an immutable data class.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.profileinput

import ru.ralvodex.dallavik.domain.entities.profile.Gender

data class UpdateGender(val gender: Gender) : ScreenAction()

/*
 * ScreenAction carrying one Gender value, which data class equality compares.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

import ru.ralvodex.dallavik.domain.entities.profile.Gender

data class UpdateGender(val gender: Gender) : ScreenAction()

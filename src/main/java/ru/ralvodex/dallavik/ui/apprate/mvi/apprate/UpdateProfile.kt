/*
 * ScreenAction wrapping one whole Profile, compared by value as a data class.
 */
package ru.ralvodex.dallavik.ui.apprate.mvi.apprate

import ru.ralvodex.dallavik.domain.entities.profile.Profile

data class UpdateProfile(val profile: Profile): ScreenAction()

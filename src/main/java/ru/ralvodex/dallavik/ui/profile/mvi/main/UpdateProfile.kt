/*
 * Action carrying a Profile; as a data class it compares by profile.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main

import ru.ralvodex.dallavik.domain.entities.profile.Profile

data class UpdateProfile(val profile: Profile) : ScreenAction()

/*
 * Screen action that wraps one Profile; equality compares that value.
 */
package ru.ralvodex.dallavik.ui.help.mvi.sendmessage

import ru.ralvodex.dallavik.domain.entities.profile.Profile

data class UpdateProfile(
    val profile: Profile
) : ScreenAction()

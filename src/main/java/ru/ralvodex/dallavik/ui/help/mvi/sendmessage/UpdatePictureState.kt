/*
 * Screen action that wraps one PictureState; equality compares that value.
 */
package ru.ralvodex.dallavik.ui.help.mvi.sendmessage

import ru.ralvodex.dallavik.domain.profile.PictureState

data class UpdatePictureState(
    val state: PictureState
) : ScreenAction()

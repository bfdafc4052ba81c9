/*
 * Screen action carrying one Boolean, isChecked, as its entire payload.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

data class OpenNotificationsDialog(
    val isChecked: Boolean
) : ScreenAction()

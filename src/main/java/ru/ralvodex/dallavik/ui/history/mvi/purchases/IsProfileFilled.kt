/*
 * Action carrying the profile-filled flag, routed by the reducer to processIsProfileFilled.
 */
package ru.ralvodex.dallavik.ui.history.mvi.purchases

data class IsProfileFilled(val isFilled: Boolean) : ScreenAction()

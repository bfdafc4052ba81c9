/*
 * Screen action with no data, declared as an object so only one shared instance exists.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.profileinput

object ValidateProfile : ScreenAction()

/*
 * Singleton action that resets url and snackErrorMessage in state to null.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main

object ClearBannerUrl : ScreenAction()

/*
 * A payload-free singleton screen action that holds no data and is matched only by its type.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

object ResetSaveAvailable : ScreenAction()

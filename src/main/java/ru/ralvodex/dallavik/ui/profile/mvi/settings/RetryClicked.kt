/*
 * A singleton screen action with no data; as an object it is compared by identity.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

object RetryClicked : ScreenAction()

/*
 * Singleton screen action with no payload, so every use shares one instance.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

object InitDataRequest : ScreenAction()

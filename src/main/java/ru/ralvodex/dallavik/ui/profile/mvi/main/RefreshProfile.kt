/*
 * Stateless action singleton signalling a profile refresh; one shared instance.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main

object RefreshProfile : ScreenAction()

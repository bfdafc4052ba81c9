/*
 * Stateless action singleton requesting a shared-account refresh; one shared instance.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main

object RefreshSharedAccount : ScreenAction()

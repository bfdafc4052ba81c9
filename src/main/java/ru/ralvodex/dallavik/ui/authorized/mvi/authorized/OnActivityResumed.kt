/*
 * Stateless singleton screen action signalling that the activity has resumed.
 */
package ru.ralvodex.dallavik.ui.authorized.mvi.authorized

object OnActivityResumed : ScreenAction()

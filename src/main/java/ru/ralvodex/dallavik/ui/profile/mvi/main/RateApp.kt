/*
 * Stateless action singleton; every rate-app request shares this one instance.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main

object RateApp : ScreenAction()

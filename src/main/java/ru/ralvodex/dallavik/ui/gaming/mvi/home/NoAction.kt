/*
 * A singleton ScreenAction with no payload, so a when branch can match it by identity.
 */
package ru.ralvodex.dallavik.ui.gaming.mvi.home

object NoAction : ScreenAction()

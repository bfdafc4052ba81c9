/*
 * A singleton ScreenAction with no payload, so every use is the same instance.
 */
package ru.ralvodex.dallavik.ui.gaming.mvi.home

object GotoTickets : ScreenAction()

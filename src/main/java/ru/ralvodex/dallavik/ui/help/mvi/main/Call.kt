/*
 * Stateless screen action for the call row, with one shared instance.
 */
package ru.ralvodex.dallavik.ui.help.mvi.main

object Call : ScreenAction()

/*
 * Action that makes the close-screen confirmation dialog visible.
 */
package ru.ralvodex.dallavik.ui.help.mvi.sendmessage

object ShowCloseScreenDialog : ScreenAction()

/*
 * Stateless singleton action the presenter maps the write-message click stream to.
 */
package ru.ralvodex.dallavik.ui.help.mvi.main

object WriteMessage : ScreenAction()

/*
 * Stateless singleton action the presenter maps the about-app click stream to.
 */
package ru.ralvodex.dallavik.ui.help.mvi.main

object ShowAboutApp : ScreenAction()

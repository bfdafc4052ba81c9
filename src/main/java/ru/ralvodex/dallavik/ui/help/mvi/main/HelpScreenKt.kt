/*
 * Scope name the presenter passes as RouteContext when opening authorized messaging.
 */
package ru.ralvodex.dallavik.ui.help.mvi.main

internal const val HELP_SCREEN_SCOPE_NAME = "HelpScreenScope"

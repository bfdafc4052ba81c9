/*
 * The root of the screen's actions; because it is sealed, its subclasses stay in this package and
 * module, so a `when` over them can be exhaustive.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

sealed class ScreenAction

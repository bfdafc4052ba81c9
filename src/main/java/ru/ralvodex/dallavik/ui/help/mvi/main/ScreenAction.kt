/*
 * Sealed base type for every action the help presenter's reducer receives.
 */
package ru.ralvodex.dallavik.ui.help.mvi.main

sealed class ScreenAction

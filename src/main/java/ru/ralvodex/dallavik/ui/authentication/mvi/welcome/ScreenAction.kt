/*
 * Sealed root of every action the welcome-screen reducer handles.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.welcome

sealed class ScreenAction

/*
 * Root type for the phone input screen's actions.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.phoneinput

/**
 * Being sealed, a when over it can be exhaustive.
 */
sealed class ScreenAction

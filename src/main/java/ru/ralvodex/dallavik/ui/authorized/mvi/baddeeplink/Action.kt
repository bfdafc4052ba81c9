/*
 * Sealed root of the bad-deeplink screen's actions, which the reducer's exhaustive when
 * dispatches.
 */
package ru.ralvodex.dallavik.ui.authorized.mvi.baddeeplink

sealed class Action

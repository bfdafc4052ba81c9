/*
 * Sealed root of the actions handled by the wallet tabs reducer.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.wallettabs

sealed class ScreenAction

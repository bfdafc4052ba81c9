/*
 * Lists the actions the onboarding reducer handles; only confirm exists.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.onboarding

sealed class ScreenAction {
    object OnConfirm : ScreenAction()
}

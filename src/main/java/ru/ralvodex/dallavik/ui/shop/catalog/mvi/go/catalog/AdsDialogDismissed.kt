/*
 * Payload-free singleton action that the reducer routes to processAdsDialogDismissed.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

object AdsDialogDismissed : ScreenAction()

/*
 * Payload-free singleton action that the reducer routes to processAdsDialogRetry.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

object AdsDialogRetry : ScreenAction()

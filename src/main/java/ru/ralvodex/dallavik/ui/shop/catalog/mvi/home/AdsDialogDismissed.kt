/*
 * Data-free singleton screen action for dismissal of the ads dialog.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

object AdsDialogDismissed : ScreenAction()

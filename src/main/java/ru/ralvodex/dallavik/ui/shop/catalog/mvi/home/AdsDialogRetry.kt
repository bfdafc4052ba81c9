/*
 * Data-free singleton screen action asking to retry from the ads dialog.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

object AdsDialogRetry : ScreenAction()

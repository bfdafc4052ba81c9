/*
 * A singleton screen action with no fields, separate from the DialogsDismissed object.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

object ReferralDialogDismissed : ScreenAction()

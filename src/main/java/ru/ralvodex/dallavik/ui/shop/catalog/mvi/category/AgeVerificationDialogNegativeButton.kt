/*
 * Singleton action with no data, dispatched to processAgeVerificationDialogNegativeButton by
 * ActionsReducer.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.category

object AgeVerificationDialogNegativeButton : ScreenAction()

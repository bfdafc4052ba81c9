/*
 * A singleton action with no data; ActionsReducer routes it to
 * processAgeVerificationDialogPositiveButton.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory

object AgeVerificationDialogPositiveButton : ScreenAction()

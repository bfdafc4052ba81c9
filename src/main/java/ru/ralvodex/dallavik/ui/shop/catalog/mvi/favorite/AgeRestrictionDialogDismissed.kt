/*
 * Field-less ScreenAction singleton, routed by ActionsReducer to
 * processAgeRestrictionDialogDismissed.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite

object AgeRestrictionDialogDismissed : ScreenAction()

/*
 * Data-free singleton screen action for the age verification dialog's negative button.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

object AgeVerificationDialogNegativeButton : ScreenAction()

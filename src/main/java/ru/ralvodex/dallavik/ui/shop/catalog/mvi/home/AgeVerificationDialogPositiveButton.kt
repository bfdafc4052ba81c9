/*
 * Data-free singleton screen action for the age verification dialog's positive button.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

object AgeVerificationDialogPositiveButton : ScreenAction()

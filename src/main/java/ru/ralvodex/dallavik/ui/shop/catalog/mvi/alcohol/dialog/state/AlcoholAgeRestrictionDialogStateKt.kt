/*
 * Declares -1 as a placeholder id, matching the actionId in
 * AlcoholAgeRestrictionDialogState.EMPTY.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.state

const val EMPTY_ID = -1

/*
 * Holds one String link in an action compared by value, and stores the link unchanged.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

data class ReferralShareClicked(val link: String) : ScreenAction()

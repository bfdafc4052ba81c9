package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

/**
 * A data class with one String code, and no checks run on the value at construction.
 */
data class ReferralCodeClicked(val code: String) : ScreenAction()

/*
 * Action carrying newly loaded loyalty info for the reducer to store.
 */
package ru.ralvodex.dallavik.ui.card.mvi.loyaltyinfo

data class LoyaltyInfoDataState(val state: LoyaltyInfoScreen.LoyaltyInfoData) : ScreenAction()

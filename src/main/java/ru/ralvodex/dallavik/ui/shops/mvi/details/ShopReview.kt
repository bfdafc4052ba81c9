/*
 * Screen action with no fields, so a single shared instance serves every use.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.details

object ShopReview : ScreenAction()

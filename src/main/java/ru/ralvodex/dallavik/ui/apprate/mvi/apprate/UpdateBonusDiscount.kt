/*
 * ScreenAction carrying non-null bonus and discount integers, compared by value.
 */
package ru.ralvodex.dallavik.ui.apprate.mvi.apprate

data class UpdateBonusDiscount(val bonus: Int, val discount: Int): ScreenAction()

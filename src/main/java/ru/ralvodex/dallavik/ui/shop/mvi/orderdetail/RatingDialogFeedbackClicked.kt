/*
 * A singleton Action with no data, so every sender passes the same object.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

object RatingDialogFeedbackClicked: Action()

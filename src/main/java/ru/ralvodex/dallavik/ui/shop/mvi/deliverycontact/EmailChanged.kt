/*
 * Action carrying an email string; data-class equality compares that string.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact

data class EmailChanged(
  val email: String
) : Action()

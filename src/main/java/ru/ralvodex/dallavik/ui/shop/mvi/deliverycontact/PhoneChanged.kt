/*
 * Action carrying a non-null phone string, unlike the nullable ViewState.phone.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact

data class PhoneChanged(
  val phone: String
) : Action()

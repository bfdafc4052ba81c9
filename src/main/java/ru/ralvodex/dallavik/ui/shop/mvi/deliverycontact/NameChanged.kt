/*
 * Action carrying a name string; equal names give equal instances.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact

data class NameChanged(
  val name: String
) : Action()

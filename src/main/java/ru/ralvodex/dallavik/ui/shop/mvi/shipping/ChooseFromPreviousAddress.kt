/*
 * Payload-free singleton Action; all dispatches share this one object instance.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

object ChooseFromPreviousAddress : Action()

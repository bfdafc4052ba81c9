/*
 * Payload-free singleton action, routed by ActionsReducer to processChooseFromPreviousAddress.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.delivery

object ChooseFromPreviousAddress : Action()

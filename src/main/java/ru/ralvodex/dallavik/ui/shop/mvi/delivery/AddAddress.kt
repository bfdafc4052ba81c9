/*
 * Payload-free singleton action, routed by ActionsReducer to processAddAddress.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.delivery

object AddAddress : Action()

/*
 * Payload-free singleton Action for a click on next; equality is identity.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.delivery

object NextClicked : Action()

/*
 * Payload-free singleton action, dispatched to processBackPressed.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.details

object BackPressed : ScreenAction()

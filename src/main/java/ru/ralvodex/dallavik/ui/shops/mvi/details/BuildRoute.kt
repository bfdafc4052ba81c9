/*
 * Payload-free singleton action, dispatched to processBuildRoute.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.details

object BuildRoute : ScreenAction()

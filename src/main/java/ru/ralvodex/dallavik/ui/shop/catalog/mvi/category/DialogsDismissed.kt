/*
 * Payload-free singleton screen action for dialog dismissal. Every use refers to the same
 * instance.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.category

object DialogsDismissed : ScreenAction()

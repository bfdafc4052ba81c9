/*
 * Payload-free ScreenAction singleton for the section-unavailable dialog's positive button.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory

object SectionUnavailablePositiveButton : ScreenAction()

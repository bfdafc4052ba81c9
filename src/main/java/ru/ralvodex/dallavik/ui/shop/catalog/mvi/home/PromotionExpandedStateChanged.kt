/*
 * A singleton with no payload; it carries no expanded or collapsed value of its own.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

object PromotionExpandedStateChanged : ScreenAction()

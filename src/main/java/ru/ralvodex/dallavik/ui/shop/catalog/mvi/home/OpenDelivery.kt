/*
 * A singleton action with no payload, so a when branch can match it without an is-check.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

object OpenDelivery : ScreenAction()

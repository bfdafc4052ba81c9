/*
 * Payload-free singleton action that the reducer routes to processBackPressed.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

object BackPressed : ScreenAction()

/*
 * Payload-free singleton ScreenAction; as an object it is compared by identity.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

object OpenOrdersHistory : ScreenAction()

/*
 * Single stateless screen action, with no payload, named ChangeAddress.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

object ChangeAddress: ScreenAction()

/*
 * Single stateless screen action, with no payload, named CategoryAllOpen.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

object CategoryAllOpen: ScreenAction()

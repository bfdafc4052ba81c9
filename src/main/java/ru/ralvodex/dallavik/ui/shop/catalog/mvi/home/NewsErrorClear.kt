/*
 * A singleton screen action with no payload; as with any object, equality is identity.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

object NewsErrorClear : ScreenAction()

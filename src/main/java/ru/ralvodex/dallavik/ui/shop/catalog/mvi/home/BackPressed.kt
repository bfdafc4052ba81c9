/*
 * Data-free singleton screen action that reports a back press on this screen.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

object BackPressed : ScreenAction()

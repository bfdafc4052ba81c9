/*
 * A singleton action with no payload that represents a submit request from this screen.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter

object Submit : ScreenAction()

/*
 * A sealed base for screen actions, which lets a when over them be exhaustive.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

sealed class ScreenAction

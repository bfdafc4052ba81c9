/*
 * A sealed base for screen actions, so every subclass must stay in this package and module.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter

sealed class ScreenAction

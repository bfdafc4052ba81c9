/*
 * Data-free map action; as an object, every use is the same instance.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.map

object ApplyShopsFilter : ScreenAction()

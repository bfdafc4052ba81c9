/*
 * Screen action with no payload; as an object, every dismissal is one shared instance.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter

object MultiSelectDialogDismissed : ScreenAction()

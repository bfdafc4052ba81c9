/*
 * Declares a stateless ScreenAction object, so every use shares one instance.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.map

object MapPermissionAsked : ScreenAction()

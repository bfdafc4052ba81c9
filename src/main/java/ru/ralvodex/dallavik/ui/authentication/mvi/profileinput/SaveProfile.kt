/*
 * Stateless singleton action, so every dispatch shares one instance without any payload.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.profileinput

object SaveProfile : ScreenAction()

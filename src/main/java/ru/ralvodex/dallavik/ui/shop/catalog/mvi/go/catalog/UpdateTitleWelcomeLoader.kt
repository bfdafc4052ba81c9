/*
 * Screen action that carries a nullable name, so its handlers must accept null.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

data class UpdateTitleWelcomeLoader(val name: String?) : ScreenAction()

/*
 * Stateless singleton action raised when my-addresses is clicked by the user.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

object MyAddressesClicked : ScreenAction()

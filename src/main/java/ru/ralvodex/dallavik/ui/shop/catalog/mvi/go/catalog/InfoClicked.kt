/*
 * Stateless singleton action raised when the info control is clicked.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

object InfoClicked : ScreenAction()

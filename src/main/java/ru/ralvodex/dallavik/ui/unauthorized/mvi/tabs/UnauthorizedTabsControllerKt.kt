/*
 * Short aliases for this screen's presenter, renderer and view state types.
 */
package ru.ralvodex.dallavik.ui.unauthorized.mvi.tabs

typealias Presenter = UnauthorizedTabsPresenter
typealias Renderer = UnauthorizedTabsScreen.Renderer
typealias State = UnauthorizedTabsScreen.ViewState

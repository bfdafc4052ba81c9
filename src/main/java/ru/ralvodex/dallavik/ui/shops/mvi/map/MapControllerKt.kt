/*
 * Short internal aliases for MapScreen's Renderer and ViewState types.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.map

internal typealias Renderer = MapScreen.Renderer
internal typealias ViewState = MapScreen.ViewState

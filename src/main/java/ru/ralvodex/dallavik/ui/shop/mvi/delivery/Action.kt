/*
 * Sealed root of every delivery-screen action that ActionsReducer dispatches on.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.delivery

sealed class Action

/*
 * Sealed root that the action cases in this package extend, so a when over it can be exhaustive.
 */
package ru.ralvodex.dallavik.ui.history.mvi.ereceipt

sealed class ScreenActions

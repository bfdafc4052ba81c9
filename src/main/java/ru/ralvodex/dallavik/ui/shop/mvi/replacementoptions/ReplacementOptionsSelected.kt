/*
 * Action carrying the option type string the user picked.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions

data class ReplacementOptionsSelected(val type: String) : Action()

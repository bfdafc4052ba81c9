/*
 * Help-screen action that carries an error message string.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.help

data class Error(val error: String) : Action()

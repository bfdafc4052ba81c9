/*
 * Action holding resolved error text; inside this package it shadows kotlin.Error.
 */
package ru.ralvodex.dallavik.ui.document.mvi.document

data class Error(val error: String): Action()

/*
 * Root of the screen's actions; because it is sealed, the reducer's when stays exhaustive.
 */
package ru.ralvodex.dallavik.ui.document.mvi.document

sealed class Action

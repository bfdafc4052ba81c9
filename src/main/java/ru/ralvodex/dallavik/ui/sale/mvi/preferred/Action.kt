/*
 * Sealed root type for every action that the preferred-sales reducer dispatches.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.preferred

sealed class Action

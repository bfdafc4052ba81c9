/*
 * Singleton action that asks for a retry and carries no data.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.help

object Retry : Action()

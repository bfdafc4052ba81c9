/*
 * Singleton action with no payload, so every dispatch uses the same ValidateForm instance.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions

object ValidateForm : Action()

package ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions

/**
 * Action routed to processDescriptionChanged, carrying description text that may be null.
 */
data class DescriptionChanged(val description: String?) : Action()

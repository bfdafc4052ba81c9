package ru.ralvodex.dallavik.ui.shop.mvi.delivery

/**
 * The user asked to load the screen again after an error; it carries no data.
 */
object Refresh : Action()

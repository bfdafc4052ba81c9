/*
 * Singleton Action without data; equality is identity of one object.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

object DateDialogDismissed : Action()

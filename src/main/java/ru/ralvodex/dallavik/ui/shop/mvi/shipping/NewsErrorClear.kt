/*
 * Fieldless object Action; every reference points to one shared instance.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

object NewsErrorClear : Action()

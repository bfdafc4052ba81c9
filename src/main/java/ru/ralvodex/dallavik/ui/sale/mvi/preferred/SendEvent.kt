/*
 * A payload-free singleton Action; every use shares the same instance.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.preferred

object SendEvent : Action()

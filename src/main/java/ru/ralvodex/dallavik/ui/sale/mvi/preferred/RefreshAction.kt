/*
 * A payload-free singleton Action that requests a refresh; every use shares one instance.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.preferred

object RefreshAction : Action()

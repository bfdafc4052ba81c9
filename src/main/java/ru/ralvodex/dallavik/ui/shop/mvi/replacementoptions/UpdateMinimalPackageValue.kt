/*
 * Action carrying the Boolean minimalPackage value, with no other data attached.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions

data class UpdateMinimalPackageValue(val minimalPackage: Boolean) : Action()

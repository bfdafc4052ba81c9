/*
 * Merges a trigger with a permission flag into a CameraPermissionDenied event that carries only
 * the flag.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

import io.reactivex.functions.BiFunction

class CameraPermissionCombiner : BiFunction<Unit, Boolean, Any> {
    override fun apply(t1: Unit, permissionValue: Boolean): Any = CameraPermissionDenied(permissionValue)
}

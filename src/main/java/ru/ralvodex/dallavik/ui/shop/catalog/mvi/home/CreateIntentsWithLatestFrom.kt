/*
 * Turns a Unit trigger plus a Boolean into a CameraPermissionDenied intent.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

import io.reactivex.functions.BiFunction

class CreateIntentsWithLatestFrom : BiFunction<Unit, Boolean, Any> {
    override fun apply(t1: Unit, t2: Boolean) = CameraPermissionDenied(t2)
}

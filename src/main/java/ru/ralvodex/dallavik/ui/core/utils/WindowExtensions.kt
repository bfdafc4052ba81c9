/*
 * Exposes the window's screen brightness as a property; setting it reassigns attributes so the
 * window applies the change.
 */
package ru.ralvodex.dallavik.ui.core.utils

import android.view.Window

/**
 * Applies brightness to current display
 */
var Window.brightness: Float
    get() = attributes.screenBrightness
    set(value) {
        attributes = attributes.also {
            it.screenBrightness = value
        }
    }

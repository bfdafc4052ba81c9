package ru.ralvodex.base.core.util

import android.os.Looper

/**
 * Throws IllegalStateException when called from any thread but the main one.
 */
fun checkMainThread() {
    check(Looper.myLooper() == Looper.getMainLooper()) {
        "Expected to be called on the main thread but was ${Thread.currentThread().name}"
    }
}

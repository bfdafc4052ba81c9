/*
 * Defines a keyboard status that callers set and observe.
 */
package ru.ralvodex.dallavik.domain.keyboard

import io.reactivex.Observable

/**
 * setKeyboardStatus accepts any Int, not only these two.
 */
const val KEYBOARD_OPENED = 1
const val KEYBOARD_CLOSED = 2

interface KeyboardModel {
  fun setKeyboardStatus(status: Int)
  fun getKeyboardStatus(): Observable<Int>
}

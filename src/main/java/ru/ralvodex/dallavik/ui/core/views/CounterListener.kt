/*
 * Callbacks that a counter widget uses to report typed values and taps on its increment and
 * decrement buttons.
 */
package ru.ralvodex.dallavik.ui.core.views

interface CounterListener {
    fun onValueChanged(value: String)
    fun onIncClick()
    fun onDecClick()
}

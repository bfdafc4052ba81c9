// Stand-in for DivKit (com.yandex.div), which no registry serves:
// a value of DivKit data as written in its JSON (rawValue).
package com.yandex.div.json.expressions

abstract class Expression<T : Any> {
    /** The value as written: the constant itself, or the text of an expression. */
    abstract val rawValue: Any

    class ConstantExpression<T : Any>(val value: T) : Expression<T>() {
        override val rawValue: Any get() = value
    }

    companion object {
        @JvmStatic
        fun <T : Any> constant(value: T): Expression<T> = ConstantExpression(value)
    }
}

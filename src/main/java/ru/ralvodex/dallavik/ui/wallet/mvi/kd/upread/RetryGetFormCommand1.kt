package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread

import kotlin.jvm.functions.Function0

internal class RetryGetFormCommand1(
    private val block: Function0<*>,
    private val newState: Any?
) : Function0<Any?> {

    /**
     * Runs the retry block, then returns newState unchanged.
     */
    override fun invoke(): Any? {
        block()
        return newState
    }
}

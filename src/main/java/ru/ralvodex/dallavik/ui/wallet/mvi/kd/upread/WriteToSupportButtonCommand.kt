package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread

import kotlin.jvm.functions.Function0

internal class WriteToSupportButtonCommand(
    private val block: Function0<*>,
    private val currentState: Any?
) : Function0<Any?> {

    /**
     * Runs the support block; the current state is returned as is.
     */
    override fun invoke(): Any? {
        block()
        return currentState
    }
}

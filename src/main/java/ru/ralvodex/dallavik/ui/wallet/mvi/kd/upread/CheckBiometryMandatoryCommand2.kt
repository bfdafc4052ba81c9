package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread

import kotlin.jvm.functions.Function0

internal class CheckBiometryMandatoryCommand2(
    private val block: Function0<*>,
    private val currentState: Any?
) : Function0<Any?> {

    /**
     * Runs the block only for its effects; the state is returned unchanged.
     */
    override fun invoke(): Any? {
        block()
        return currentState
    }
}

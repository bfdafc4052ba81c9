package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread

import kotlin.jvm.functions.Function0

internal class RetryGetFormCommand2(
    private val presenter: UpReadPresenter,
    private val newState: Any?,
    private val typeStep: String
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Loads by step type alone, with request id and version passed as null.
        presenter.upreadModel.getForm(typeStep, null, null)
        return newState
    }
}

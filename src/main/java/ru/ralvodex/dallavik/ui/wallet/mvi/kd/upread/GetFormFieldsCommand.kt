package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread

import kotlin.jvm.functions.Function0
import ru.ralvodex.dallavik.domain.entities.wallet.FormAccount

internal class GetFormFieldsCommand(
    private val upReadPresenter: UpReadPresenter,
    private val newState: Any?,
    private val formAccount: FormAccount
) : Function0<Any?> {

    override fun invoke(): Any? {
        val presenter = upReadPresenter
        val account = formAccount
        // Loads the form by the account's type, request id and version; getForm's result is not
        // used here.
        presenter.upreadModel.getForm(account.type, account.requestId, account.version)
        return newState
    }
}

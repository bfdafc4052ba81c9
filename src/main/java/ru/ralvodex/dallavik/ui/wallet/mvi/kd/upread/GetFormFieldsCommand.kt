/*
 * Requests the form described by the account's type, request id and version. It then returns the
 * prepared new state and does not use any result of getForm.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread

import ru.ralvodex.dallavik.domain.entities.wallet.FormAccount

internal class GetFormFieldsCommand(
    private val upReadPresenter: UpReadPresenter,
    private val newState: ScreenAction?,
    private val formAccount: FormAccount
) : Function0<ScreenAction?> {

    override fun invoke(): ScreenAction? {
        val presenter = upReadPresenter
        val account = formAccount
        presenter.upreadModel.getForm(account.type, account.requestId, account.version)
        return newState
    }
}

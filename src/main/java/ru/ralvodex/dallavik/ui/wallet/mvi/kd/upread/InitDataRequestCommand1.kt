/*
 * Loads the form named by the request's type, request id and version, then returns the prepared
 * new state. It makes the same call as GetFormFieldsCommand, fed from a screen request.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread


internal class InitDataRequestCommand1(
    private val upReadPresenter: UpReadPresenter,
    private val newState: ScreenAction?,
    private val formRequest: UpReadScreen.UpreadFormRequest
) : Function0<ScreenAction?> {

    override fun invoke(): ScreenAction? {
        val presenter = upReadPresenter
        val request = formRequest
        presenter.upreadModel.getForm(request.type, request.requestId, request.version)
        return newState
    }
}

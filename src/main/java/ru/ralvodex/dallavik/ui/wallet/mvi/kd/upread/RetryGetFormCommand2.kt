/*
 * Retries loading a form by its step type alone, passing a null request id and a null version. It
 * then returns the stored new state.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread


internal class RetryGetFormCommand2(
    private val presenter: UpReadPresenter,
    private val newState: ScreenAction?,
    private val typeStep: String
) : Function0<ScreenAction?> {

    override fun invoke(): ScreenAction? {
        presenter.upreadModel.getForm(typeStep, null, null)
        return newState
    }
}

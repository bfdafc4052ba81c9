/*
 * Contract of the success screen: View supplies the close intent, ViewState holds the three
 * displayed texts, and Renderer draws them; stub defaults to Unit and carries no data.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.successloyalty

import io.reactivex.Observable

import ru.ralvodex.base.ui.mvi.core.MviView

interface SuccessScreen{
    interface View: MviView<ViewState> {
        fun closeScreenIntent(): Observable<Unit>
    }

    data class ViewState (
        val stub: Unit = Unit,
        val title: CharSequence,
        val description: CharSequence,
        val buttonOk: CharSequence
    )

    interface Renderer {
        fun renderTexts(title: CharSequence, description: CharSequence, buttonOk: CharSequence)
    }
}

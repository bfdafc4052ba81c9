/*
 * Contract between controller and presenter: the state holds only the bucket id, and the view
 * exposes two click streams.
 */
package com.selsalix.ui_scan_and_go.payment_result.error

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView

interface ErrorPayScreen {

    data class ViewState(
        val bucketId: Long? = null
    )

    interface Renderer

    interface View : MviView<ViewState> {
        fun onBackClick(): Observable<Unit>
        fun onGoToBucketClick(): Observable<Unit>
    }
}

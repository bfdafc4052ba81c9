/*
 * Parcelable screen key that holds the state for restoring this step and builds its Conductor
 * controller; only bucketId has no default value.
 */
package com.selsalix.ui_scan_and_go.step_two

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey
import ru.ralvodex.dallavik.domain.entities.calsalio.SavedSecondStepState

@Parcelize
data class SecondStepProductBucketKey(
    val timerState: SecondStepProductBucketScreen.TimerState? = null,
    val bucketId: Long?,
    val isPaymentAttemptWas: Boolean? = null,
    val savedSecondStepState: SavedSecondStepState? = null,
    val needClone: Boolean? = null
) : ScreenKey() {
    /**
     * Builds a new controller on each call, without passing this key's fields to it.
     */
    override fun createController(): Controller = SecondStepProductBucketController()
}

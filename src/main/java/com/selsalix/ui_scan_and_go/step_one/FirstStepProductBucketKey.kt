/*
 * Parcelable key that carries an optional time and shop id, and builds a new
 * FirstStepProductBucketController each time a controller is requested.
 */
package com.selsalix.ui_scan_and_go.step_one

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class FirstStepProductBucketKey(
    val time: Long? = null,
    val shopId: Long? = null
) : ScreenKey() {

    override fun createController(): Controller {
        return FirstStepProductBucketController()
    }

}

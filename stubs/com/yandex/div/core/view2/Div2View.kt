// Stand-in for DivKit (com.yandex.div), which no registry serves:
// the view that renders DivKit data. The renderer is not part of this build: the view keeps the
// data it is given and shows nothing.
package com.yandex.div.core.view2

import android.view.View
import android.widget.FrameLayout
import com.yandex.div.DivDataTag
import com.yandex.div.core.Div2Context
import com.yandex.div.core.DivViewFacade
import com.yandex.div2.DivData

class Div2View(val div2Context: Div2Context) : FrameLayout(div2Context), DivViewFacade {

    override val view: View get() = this

    override var dataTag: DivDataTag = DivDataTag("")
        private set

    override var divData: DivData? = null
        private set

    /** Takes [data] under [tag]; returns whether it was rendered, which it never is here. */
    fun setData(data: DivData, tag: DivDataTag): Boolean {
        divData = data
        dataTag = tag
        return false
    }
}

// Stand-in for DivKit (com.yandex.div), which no registry serves:
// what an action handler learns about the view that raised an action.
package com.yandex.div.core

import android.view.View
import com.yandex.div.DivDataTag
import com.yandex.div2.DivData

interface DivViewFacade {
    val view: View
    val dataTag: DivDataTag
    val divData: DivData?
}

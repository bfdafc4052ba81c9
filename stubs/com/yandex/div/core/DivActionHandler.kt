// Stand-in for DivKit (com.yandex.div), which no registry serves:
// handles the actions (taps, visibility) of DivKit content. The renderer is not part of this
// build, so no content raises actions and the handler has no built-in ones.
package com.yandex.div.core

import com.yandex.div2.DivAction

open class DivActionHandler {
    /** Returns whether the action was handled; the stand-in carries out no built-in action. */
    open fun handleAction(action: DivAction, view: DivViewFacade): Boolean = false
}

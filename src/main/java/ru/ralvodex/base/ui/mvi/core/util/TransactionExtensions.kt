/*
 * Wrap a controller in a RouterTransaction that uses the same kind of change handler to push it
 * and to pop it. Each function builds two fresh handlers, so a transaction's push and pop never
 * share handler state.
 */
package ru.ralvodex.base.ui.mvi.core.util

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler
import ru.ralvodex.base.ui.mvi.core.routing.CustomTransition
import ru.ralvodex.base.ui.mvi.core.routing.CustomTransitionChangeHandler
import ru.ralvodex.base.ui.mvi.core.routing.SharedElementTransition
import ru.ralvodex.base.ui.mvi.core.routing.SharedElementTransitionChangeHandler

/**
 * Slides the new screen in from the side. With removesFromViewOnPush false the screen below keeps
 * its view, for screens that are partly transparent.
 */
fun Controller.obtainHorizontalTransaction(removesFromViewOnPush: Boolean = true): RouterTransaction =
    RouterTransaction.with(this)
        .pushChangeHandler(HorizontalChangeHandler(removesFromViewOnPush))
        .popChangeHandler(HorizontalChangeHandler())

fun Controller.obtainVerticalTransaction(): RouterTransaction =
    RouterTransaction.with(this)
        .pushChangeHandler(VerticalChangeHandler())
        .popChangeHandler(VerticalChangeHandler())

fun Controller.obtainFadeTransaction(): RouterTransaction =
    RouterTransaction.with(this)
        .pushChangeHandler(FadeChangeHandler())
        .popChangeHandler(FadeChangeHandler())

/**
 * Both handlers wrap one transition, so its getTransition must build both the entering and the
 * leaving animation, choosing between them by isPush.
 */
fun Controller.obtainCustomTransaction(transition: CustomTransition): RouterTransaction =
    RouterTransaction.with(this)
        .pushChangeHandler(CustomTransitionChangeHandler(transition))
        .popChangeHandler(CustomTransitionChangeHandler(transition))

/**
 * In the same way, each of the three parts of the shared transition is asked for either direction,
 * with isPush telling them apart.
 */
fun Controller.obtainSharedTransaction(transition: SharedElementTransition): RouterTransaction =
    RouterTransaction.with(this)
        .pushChangeHandler(SharedElementTransitionChangeHandler(transition))
        .popChangeHandler(SharedElementTransitionChangeHandler(transition))

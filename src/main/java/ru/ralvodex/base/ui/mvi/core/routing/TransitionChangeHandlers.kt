/*
 * Plays a transition while Conductor swaps two controllers' views. performChange has the subclass
 * begin a delayed transition on the container, then swaps the views so the transition animates
 * that swap. It reports completion through a guard that lets the listener fire once: from the
 * transition's end or cancel callback, or directly when nothing began. The subclasses differ only
 * in where the transition comes from: one CustomTransition, or up to three parts of a
 * SharedElementTransition played as a set.
 */
package ru.ralvodex.base.ui.mvi.core.routing

import android.view.View
import android.view.ViewGroup
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler

/**
 * Base of the transition-driven change handlers: the views are swapped right after the transition
 * is begun on the container, and the change completes when the transition ends. A handler rebuilt
 * by Conductor from a saved state has no transition and swaps the views at once.
 */
abstract class BaseTransitionChangeHandler : ControllerChangeHandler() {

    /**
     * Set when the push is aborted or told to finish at once. Later changes then report completion
     * without swapping views or starting a transition.
     */
    private var canceled = false

    /**
     * Begins the transition on the container and returns true, or returns false when there is no
     * transition to run. onEnd must be called once the transition finishes.
     */
    protected abstract fun beginTransition(
        container: ViewGroup,
        from: View?,
        to: View?,
        isPush: Boolean,
        onEnd: () -> Unit
    ): Boolean

    override fun performChange(
        container: ViewGroup,
        from: View?,
        to: View?,
        isPush: Boolean,
        changeListener: ControllerChangeCompletedListener
    ) {
        if (canceled) {
            changeListener.onChangeCompleted()
            return
        }
        // Completion can be reached from more than one callback, e.g. cancel and then end, so this
        // flag lets onChangeCompleted run only once.
        var completed = false
        val complete = {
            if (!completed) {
                completed = true
                changeListener.onChangeCompleted()
            }
        }
        // The transition must begin before the views change, because beginDelayedTransition
        // captures the current scene and animates to the state reached by the next frame.
        val started = beginTransition(container, from, to, isPush, complete)
        swapViews(container, from, to, isPush)
        // With no transition there is no onEnd callback, so the change completes here, right after
        // the swap.
        if (!started) complete()
    }

    override fun onAbortPush(newHandler: ControllerChangeHandler, newTop: Controller?) {
        super.onAbortPush(newHandler, newTop)
        canceled = true
    }

    override fun completeImmediately() {
        super.completeImmediately()
        canceled = true
    }

    private fun swapViews(container: ViewGroup, from: View?, to: View?, isPush: Boolean) {
        // The old view is removed on every pop, and on a push only if this handler removes from
        // view on push. The parent check skips a view that is already detached.
        if (from != null && (removesFromViewOnPush() || !isPush) && from.parent == container) {
            container.removeView(from)
        }
        // A view that already has a parent is left where it is, since adding it again would throw.
        if (to != null && to.parent == null) {
            container.addView(to)
        }
    }
}

/**
 * Runs the platform transition that a [CustomTransition] builds for the change.
 */
class CustomTransitionChangeHandler() : BaseTransitionChangeHandler() {

    private var transition: CustomTransition? = null

    constructor(transition: CustomTransition) : this() {
        this.transition = transition
    }

    override fun beginTransition(
        container: ViewGroup,
        from: View?,
        to: View?,
        isPush: Boolean,
        onEnd: () -> Unit
    ): Boolean {
        val custom = transition ?: return false
        val platformTransition = custom.getTransition(container, from, to, isPush)
        platformTransition.addListener(object : android.transition.Transition.TransitionListener {
            override fun onTransitionStart(transition: android.transition.Transition) = Unit
            override fun onTransitionEnd(transition: android.transition.Transition) = onEnd()
            override fun onTransitionCancel(transition: android.transition.Transition) = onEnd()
            override fun onTransitionPause(transition: android.transition.Transition) = Unit
            override fun onTransitionResume(transition: android.transition.Transition) = Unit
        })
        android.transition.TransitionManager.beginDelayedTransition(container, platformTransition)
        return true
    }

    /**
     * The copy shares the same CustomTransition object rather than building a new one.
     */
    override fun copy(): ControllerChangeHandler =
        CustomTransitionChangeHandler().also { it.transition = transition }
}

/**
 * Runs the exit, enter and shared-element transitions of a [SharedElementTransition] together.
 */
class SharedElementTransitionChangeHandler() : BaseTransitionChangeHandler() {

    private var transition: SharedElementTransition? = null

    constructor(transition: SharedElementTransition) : this() {
        this.transition = transition
    }

    override fun beginTransition(
        container: ViewGroup,
        from: View?,
        to: View?,
        isPush: Boolean,
        onEnd: () -> Unit
    ): Boolean {
        val shared = transition ?: return false
        val set = androidx.transition.TransitionSet()
            .setOrdering(androidx.transition.TransitionSet.ORDERING_TOGETHER)
        // Parts that the SharedElementTransition returns as null are dropped, e.g. an enter
        // transition alone gives a set of one.
        listOfNotNull(
            shared.getExitTransition(container, from, to, isPush),
            shared.getEnterTransition(container, from, to, isPush),
            shared.getSharedElementTransition(container, from, to, isPush)
        ).forEach { set.addTransition(it) }
        if (set.transitionCount == 0) return false

        // Shared elements are configured only when some transition will run, and before the
        // delayed transition records the starting scene.
        shared.configureSharedElements(container, from, to, isPush)
        set.addListener(object : androidx.transition.TransitionListenerAdapter() {
            override fun onTransitionEnd(transition: androidx.transition.Transition) = onEnd()
            override fun onTransitionCancel(transition: androidx.transition.Transition) = onEnd()
        })
        androidx.transition.TransitionManager.beginDelayedTransition(container, set)
        return true
    }

    override fun copy(): ControllerChangeHandler =
        SharedElementTransitionChangeHandler().also { it.transition = transition }
}

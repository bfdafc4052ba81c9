/*
 * Closed set of screen transition kinds: four are fixed objects, and two wrap implementations
 * supplied by the caller.
 */
package ru.ralvodex.base.ui.mvi.core.routing

sealed class RouterTransitionType {
    object Horizontal : RouterTransitionType()
    object Vertical : RouterTransitionType()
    object Fade : RouterTransitionType()
    object None : RouterTransitionType()
    /**
     * Equality compares the wrapped transition.
     */
    data class Custom(val transition: CustomTransition) : RouterTransitionType()
    data class Shared(val transition: SharedElementTransition) : RouterTransitionType()
}

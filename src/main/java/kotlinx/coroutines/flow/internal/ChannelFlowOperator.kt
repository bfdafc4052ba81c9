/*
 * Base for flow operators that transform an upstream flow, skipping the channel buffer when no
 * buffer is requested and the context change permits it. collect picks one of three paths: a
 * direct call to flowCollect, a context switch without dispatch, or the channel machinery of
 * ChannelFlow. That machinery reaches flowCollect through collectTo.
 */
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.JvmField
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

abstract class ChannelFlowOperator<S, T>(
    @JvmField protected val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    // Without a requested buffer, collects without a channel when the context allows it
    override suspend fun collect(collector: FlowCollector<T>) {

        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val coroutineContext =   currentCoroutineContext()
            val newContext = coroutineContext + context

            // The context adds nothing new, so collection runs directly in the caller's coroutine.
            if (newContext == coroutineContext) {
                return flowCollect(collector)
            }
            // The dispatcher is the same but other elements changed, such as a new name, so the
            // context is switched without redispatching.
            if (newContext[ContinuationInterceptor] == coroutineContext[ContinuationInterceptor]) {
                return collectWithContextUndispatched(collector, newContext)
            }
        }
        super.collect(collector)
    }

    // Runs flowCollect in newContext while emitting to the collector in the original context
    private suspend fun collectWithContextUndispatched(collector: FlowCollector<T>, newContext: CoroutineContext) {
        // Wraps the collector so that values emitted from newContext are passed on in the
        // collector's own context.
        val originalContextCollector = collector.withUndispatchedContextCollector(coroutineContext)
        return withContextUndispatched(newContext, originalContextCollector, block = { flowCollect(it) })
    }

    /** The implementation of this operator in terms of [flow]. */
    abstract suspend fun flowCollect(collector: FlowCollector<T>)

    /**
     * Each emitted value is sent into the producer's channel.
     */
    override suspend fun collectTo(scope: ProducerScope<T>) =
            flowCollect(SendingCollector(scope))

    override fun toString(): String = "$flow -> ${super.toString()}"
}

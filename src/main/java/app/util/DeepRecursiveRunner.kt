/*
 * Runs a deep-recursive computation as a scope that is also its own continuation. Each recursive
 * call does not recurse on the stack. It stores the next argument in value and the continuation to
 * resume in continuation, then returns COROUTINE_SUSPENDED so the caller's frame unwinds. block,
 * value, continuation and result are the shared state that describes the next step. resumeWith
 * stores the final result and clears continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import kotlin.DeepRecursiveFunction
import kotlin.DeepRecursiveScope
import kotlin.UNDEFINED_RESULT
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@OptIn(ExperimentalStdlibApi::class)
class DeepRecursiveRunner<T, R>(
    private var value: Any?,
    block: suspend DeepRecursiveScope<*, *>.(Any?) -> Any?
) : DeepRecursiveScope<T, R>(), Continuation<R> {

    var block: suspend DeepRecursiveScope<*, *>.(Any?) -> Any? = block
    var continuation: Continuation<Any?>? = this as Continuation<Any?>
    /**
     * UNDEFINED_RESULT marks that no step has produced a result yet.
     */
    var result: Any? = UNDEFINED_RESULT

    override suspend fun callRecursive(value: T): R =
        suspendCoroutineUninterceptedOrReturn { c ->
            continuation = c as Continuation<Any?>
            this.value = value
            COROUTINE_SUSPENDED
        }

    override fun resumeWith(result: Result<R>) {
        // A null continuation signals that the top-level call has completed.
        continuation = null
        this.result = result
    }

    override suspend fun <U, S> DeepRecursiveFunction<U, S>.callRecursive(value: U): S =
        suspendCoroutineUninterceptedOrReturn { c ->
            val function = this.block as suspend DeepRecursiveScope<*, *>.(Any?) -> Any?
            val currentBlock = this@DeepRecursiveRunner.block
            // If a different DeepRecursiveFunction is called, its block replaces the current one.
            // The continuation is wrapped so that, on completion, the old block is restored before
            // the caller's continuation receives the result.
            if (function !== currentBlock) {
                // Store the current block, pass the responsibility of resuming to the provided continuation
                this@DeepRecursiveRunner.block = function
                continuation = Continuation<Any?>(EmptyCoroutineContext) { completion ->
                    this@DeepRecursiveRunner.block = currentBlock
                    continuation = c as Continuation<Any?>
                    this@DeepRecursiveRunner.result = completion
                }
            } else {
                continuation = c as Continuation<Any?>
            }
            this@DeepRecursiveRunner.value = value
            COROUTINE_SUSPENDED
        }

    override val context: CoroutineContext = EmptyCoroutineContext
}

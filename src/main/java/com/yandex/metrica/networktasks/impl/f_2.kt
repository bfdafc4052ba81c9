/*
 * Runs one network task as a Runnable and tries one host after another while b reports running and
 * the task's backoff policy allows it. Each attempt goes through c.a. The policy hears about every
 * host attempt and gets one summary at the end. If the first checks fail, the task gets
 * onShouldNotExecute instead.
 */
package com.yandex.metrica.networktasks.impl

import com.yandex.metrica.networktasks.api.NetworkTask

class f_2(
    networkTask: NetworkTask,
    rootThreadStateSource: c,
    taskPerformingStrategy: d_2
) : Runnable {
    @JvmField
    val a: NetworkTask = networkTask

    @JvmField
    val b: c = rootThreadStateSource

    @JvmField
    val c: d_2 = taskPerformingStrategy

    override fun run() {
        val serverHostsPolicy = a.exponentialBackoffPolicy
        val executionPolicy = a.connectionExecutionPolicy
        var taskWasExecuted = false
        if (b.isRunning() &&
            executionPolicy.canBeExecuted() &&
            serverHostsPolicy.canBeExecuted(a.retryPolicyConfig)
        ) {
            taskWasExecuted = true
            var requestHasBeenSent = a.onCreateNetworkTask()
            var wasSent: Boolean? = null
            // The loop stops on the first successful send, or when shouldTryNextHost returns
            // false, or when a check fails. For example, fail, fail, success reports three host
            // attempts and then true.
            while (b.isRunning() &&
                requestHasBeenSent &&
                serverHostsPolicy.canBeExecuted(a.retryPolicyConfig)) {
                wasSent = c.a(a)
                requestHasBeenSent = if (!wasSent) {
                    a.shouldTryNextHost()
                } else {
                    false
                }
                serverHostsPolicy.onHostAttemptFinished(wasSent)
            }
            // Null means onCreateNetworkTask returned false or no attempt ran, so no summary is
            // sent.
            if (wasSent != null) {
                serverHostsPolicy.onAllHostsAttemptsFinished(wasSent)
            }
        }
        if (!taskWasExecuted) {
            a.onShouldNotExecute()
        }
    }
}

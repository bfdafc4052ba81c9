/*
 * Declares one process-wide atomic counter, which starts at zero.
 */
package com.galnedex.wallet.rx.utils

import java.util.concurrent.atomic.AtomicInteger

val counter = AtomicInteger()

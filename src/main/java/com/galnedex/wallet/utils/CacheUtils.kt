package com.galnedex.wallet.utils

import java.util.concurrent.TimeUnit

/**
 * True while [timestamp] (epoch milliseconds) is less than [cacheInterval] [cacheUnit] old.
 */
fun isCacheValid(timestamp: Long, cacheInterval: Long, cacheUnit: TimeUnit): Boolean =
    System.currentTimeMillis() - timestamp < cacheUnit.toMillis(cacheInterval)

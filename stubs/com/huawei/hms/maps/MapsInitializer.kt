// Stand-in for Huawei Mobile Services maps (com.huawei.hms:maps), which no registry serves:
// there is no HMS maps engine in this build, so initialising it only notes that it was asked for.
package com.huawei.hms.maps

import android.content.Context

object MapsInitializer {
    @Volatile
    private var initialized = false

    @JvmStatic
    fun initialize(context: Context) {
        initialized = true
    }

    @JvmStatic
    fun isInitialized(): Boolean = initialized
}

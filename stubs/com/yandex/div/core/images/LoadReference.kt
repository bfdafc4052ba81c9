// Stand-in for DivKit (com.yandex.div), which no registry serves:
// a started image load that can be cancelled.
package com.yandex.div.core.images

fun interface LoadReference {
    fun cancel()
}

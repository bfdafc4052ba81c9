/*
 * Exposes a java.util.Random as a Kotlin Random by handing it to the stdlib's internal
 * AbstractPlatformRandom, which the file-level suppression makes reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.random

import java.io.Serializable
import kotlin.random.AbstractPlatformRandom

internal class JavaPlatformRandom(override val impl: java.util.Random) : AbstractPlatformRandom(), Serializable {

    companion object {
        private const val serialVersionUID: Long = 0
    }
}

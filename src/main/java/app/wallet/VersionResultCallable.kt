/*
 * Builds a VersionResult from the holders when called. It reads them at call time, so they must be
 * filled first.
 */
package app.wallet

import com.galnedex.wallet.domain.VersionResult
import java.util.concurrent.Callable
import kotlin.jvm.internal.Ref

class VersionResultCallable(
    private val status: Ref.ObjectRef<String>,
    private val actualVersion: Ref.ObjectRef<String>,
    private val actualDescription: Ref.ObjectRef<String>,
    private val currentDescription: Ref.ObjectRef<String>,
    private val url: Ref.ObjectRef<String>
) : Callable<VersionResult> {

    /**
     * Status matching is exact and case-sensitive. "major" and "critical" carry the actual
     * version, both descriptions and the store link, while "actual" and "minor" carry nothing. Any
     * other status, including an unset null, gives UNKNOWN.
     */
    override fun call(): VersionResult = when (status.element) {
        ACTUAL -> VersionResult.ACTUAL
        MAJOR -> VersionResult.MAJOR(actualVersion.element,
            actualDescription.element,
            currentDescription.element,
            url.element)
        MINOR -> VersionResult.MINOR
        CRITICAL -> VersionResult.CRITICAL(actualVersion.element,
            actualDescription.element,
            currentDescription.element,
            url.element)
        else -> VersionResult.UNKNOWN
    }

    companion object {

        private const val ACTUAL = "actual"

        private const val CRITICAL = "critical"

        private const val MAJOR = "major"

        private const val MINOR = "minor"
    }
}

// ContinuationImpl and Result.value are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch3

import coil.RealImageLoader
import coil.memory.RequestDelegate
import coil.request.ImageRequest
import coil.request.ImageResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended state of RealImageLoader.executeMain between resumptions.
class ImageLoaderContinuation(
    @JvmField val loader: RealImageLoader,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    @JvmField var savedOne: Any? = null
    @JvmField var savedTwo: Any? = null
    @JvmField var savedThree: Any? = null
    @JvmField var savedFour: Any? = null
    @JvmField var savedFive: Any? = null
    @JvmField var savedSix: Any? = null
    @JvmField var savedSeven: Any? = null
    @JvmField var requestDelegate: RequestDelegate? = null
    @JvmField var request: ImageRequest? = null
    @JvmField var metadata: ImageResult.Metadata? = null
    @JvmField var stateIndex: Int = 0
    /**
     * Holds the raw value taken from the Result passed to invokeSuspend.
     */
    @JvmField var result: Any? = null
    @JvmField var stateFlags: Int = 0

    public override fun invokeSuspend(data: Result<Any?>): Any? {
        // Result.value is either the success value itself or the library's failure wrapper, so no
        // exception is thrown here.
        result = data.value
        // Sets only the sign bit of stateFlags and keeps the lower bits unchanged.
        stateFlags = stateFlags or Int.MIN_VALUE
        // Re-enters executeMain with null and 0 as its first two arguments and this object as the
        // continuation, and returns whatever that call returns.
        return loader.executeMain(null, 0, this)
    }
}

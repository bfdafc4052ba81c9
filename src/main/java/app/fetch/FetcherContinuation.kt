/*
 * Holds the suspended state of an HttpFetcher call as a ContinuationImpl. Its fields keep values
 * across suspension, and each resume stores the result, flags the state and re-enters
 * HttpFetcher.a with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.fetch

import coil.fetch.HttpFetcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import okhttp3.Call
import okhttp3.HttpUrl

class FetcherContinuation(
  val fetcher: HttpFetcher<Any>,
  continuation: Continuation<FetcherContinuation>?
) : ContinuationImpl(continuation as Continuation<Any?>?) {
  var fetcherCopy: HttpFetcher<*>? = null
  var url: HttpUrl? = null
  var call: Call? = null
  var result: Any? = null
  /**
   * Step counter; its sign bit is set on every resume.
   */
  var state = 0
  public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    this.result = `$result`.value
    // the sign bit marks the call as resumed
    state = state or Integer.MIN_VALUE
    return HttpFetcher.a(fetcher, null, null, this)
  }
}

/*
 * Wraps an OkHttp call as a DivKit LoadReference, so canceling the load cancels the call.
 */
package app.jalletor

import com.yandex.div.core.images.LoadReference
import okhttp3.Call

class CancelableCallWrapper(
    val call: Call
): LoadReference {
    override fun cancel() {
       call.cancel()
    }
}

/*
 * Lets a DivKit image load be canceled by canceling its OkHttp call.
 */
package app.jalletor

import com.yandex.div.core.images.LoadReference
import okhttp3.Call

class CancelableCallReference(
    val call: Call
): LoadReference {
    override fun cancel() {
       call.cancel()
    }

}

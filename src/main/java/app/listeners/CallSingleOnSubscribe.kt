package app.listeners

import com.google.android.gms.tasks.OnFailureListener

/**
 * Hands the failure of a task to the given error callback; a null callback ignores it. caseIndex
 * names the call site, as the other adapters of this package do.
 */
class CallSingleOnSubscribe(
    private val errorListener: ((Exception) -> Unit)?,
    val caseIndex: Int
) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        errorListener?.invoke(exception)
    }
}

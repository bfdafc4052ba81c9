/*
 * Reports to the optional callback, once the task finishes successfully or not, whether the shared
 * handler's handled flag was set.
 */
package app.dynamiclinks.listeners

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import ru.ralvodex.dallavik.dynamiclinks.DynamiclinksHandler

class DynamicLinkCompleteListener (val successListener: ((Boolean) -> Unit)?,
                             val handler: DynamiclinksHandler): OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        successListener?.invoke(handler.handled)
    }
}

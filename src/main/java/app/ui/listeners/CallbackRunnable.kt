/*
 * Wraps a lambda as a Runnable, and run() simply invokes it.
 */
package app.ui.listeners

class CallbackRunnable(private val callback : () -> Unit) : Runnable {
    override fun run() {callback.invoke()}
}

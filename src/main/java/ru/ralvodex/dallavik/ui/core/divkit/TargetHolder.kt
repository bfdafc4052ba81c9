package ru.ralvodex.dallavik.ui.core.divkit

/**
 * Keeps the targets of running image requests reachable until they finish or are cancelled, since
 * an image library may hold its targets only weakly.
 */
class TargetHolder<T : Any> {

    private val targets = mutableSetOf<T>()

    fun addTarget(target: T) {
        synchronized(targets) { targets.add(target) }
    }

    fun removeTarget(target: T) {
        synchronized(targets) { targets.remove(target) }
    }
}

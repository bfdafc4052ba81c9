/*
 * Provider that runs the lambda on the first get and returns that same cached value on every later
 * call.
 */
package app.background2

import javax.inject.Provider

class LazyProvider<T>(provider: () -> T) : Provider<T> {

    val lazyProvider: Lazy<T> = lazy(provider)

    override fun get(): T {
        return lazyProvider.value
    }
}

/*
 * Lazily resolves the proxies to try for a URL, preferring an explicit proxy and otherwise asking
 * the address's proxy selector.
 */
package app.connection

import java.net.Proxy
import okhttp3.HttpUrl
import okhttp3.internal.immutableListOf
import okhttp3.internal.toImmutableList
import okhttp3.internal.connection.RouteSelector

internal class ProxySelectLambda(
    val selector: RouteSelector,
    val proxy: Proxy?,
    val url: HttpUrl
) : () -> List<Proxy>
{
    override fun invoke(): List<Proxy>
    {
        // An explicit proxy bypasses the selector entirely.
        if (proxy != null) return listOf(proxy)

        val uri = url.toUri()

        // A URI with no host skips the selector and connects directly.
        if (uri.host == null) return immutableListOf(Proxy.NO_PROXY)

        // The selector result may be null, which the check below treats like an empty list.
        val proxiesOrNull = selector.address.proxySelector.select(uri)

        // Fall back to a direct connection when the selector yields nothing.
        return if (proxiesOrNull.isNullOrEmpty()) immutableListOf(Proxy.NO_PROXY)
        else proxiesOrNull.toImmutableList()
    }
}

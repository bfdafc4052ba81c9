/*
 * Stand-in for the app's servers (see StandInServer): the routing that each API group's routes
 * are written in, and the call that a route's handler reads.
 */
package stubs.server

import java.net.URLDecoder
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** One API group of the app: the hosts and the path prefix of its base URL, and its routes. */
abstract class Api(val hosts: Set<String>, val prefix: String) {
    internal val routes = mutableListOf<Route>()

    protected fun get(template: String, handle: Call.() -> MockResponse) = add("GET", template, handle)
    protected fun post(template: String, handle: Call.() -> MockResponse) = add("POST", template, handle)
    protected fun put(template: String, handle: Call.() -> MockResponse) = add("PUT", template, handle)
    protected fun patch(template: String, handle: Call.() -> MockResponse) = add("PATCH", template, handle)
    protected fun delete(template: String, handle: Call.() -> MockResponse) = add("DELETE", template, handle)

    private fun add(method: String, template: String, handle: Call.() -> MockResponse) {
        routes += Route(method, template, handle)
    }
}

/** A method and a path template relative to the API's prefix; `{name}` takes one path segment. */
class Route(private val method: String, template: String, val handle: Call.() -> MockResponse) {
    private val parts = template.trim('/').split('/')

    fun match(method: String, path: String): Map<String, String>? {
        if (method != this.method) return null
        val given = path.trim('/').split('/')
        if (given.size != parts.size) return null
        val params = HashMap<String, String>()
        for ((part, segment) in parts.zip(given)) {
            when {
                part.startsWith("{") -> if (segment.isEmpty()) return null else
                    params[part.trim('{', '}')] = URLDecoder.decode(segment, "UTF-8")
                part != segment -> return null
            }
        }
        return params
    }
}

/** One request as a route's handler reads it. */
class Call(val request: RecordedRequest, private val params: Map<String, String>, val state: State) {

    /** The path segment that the route's template names `{name}`. */
    fun param(name: String): String = params.getValue(name)

    fun query(name: String): String? = request.requestUrl?.queryParameter(name)

    fun header(name: String): String? = request.getHeader(name)

    /** A cookie of the Cookie header; a header without `name=` is taken as the bare value. */
    fun cookie(name: String): String? = header("Cookie")?.split(';')?.map { it.trim() }
        ?.let { cookies -> cookies.firstOrNull { it.startsWith("$name=") }?.substringAfter('=') ?: cookies.firstOrNull() }

    /** The body as text; the request keeps its own copy for the tests. */
    val text: String by lazy { request.body.clone().readUtf8() }

    /** The body as a JSON object, or an empty one where the body is not one. */
    val body: Obj by lazy { (runCatching { Json.parse(text) }.getOrNull() as? Obj) ?: LinkedHashMap() }

    /** A field of a form-encoded body. */
    fun form(name: String): String? = text.split('&').map { it.split('=', limit = 2) }
        .firstOrNull { URLDecoder.decode(it[0], "UTF-8") == name }?.getOrNull(1)?.let { URLDecoder.decode(it, "UTF-8") }
}

/** [body] as JSON with [code]. */
fun json(body: Any?, code: Int = 200): MockResponse =
    MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(Json.write(body))

/** A reply with no body. */
fun empty(code: Int = 200): MockResponse = MockResponse().setResponseCode(code)

package ru.ralvodex.dallavik.testing

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import stubs.server.StandInServer

/**
 * The app's servers, on this machine: the stand-in in stubs/server, started from its data folder.
 * A test may set its own answer for a path on top of it with [answer].
 */
object LocalServer {

    /** Every request that reached the server, oldest first. */
    val requests get() = StandInServer.requests

    /** Starts the stand-in (once per JVM) from its data folder, without the answers of earlier tests. */
    fun start() = StandInServer.start()

    /** Requests whose path ends with [path] get [body] as JSON with [code]. */
    fun answer(path: String, body: String, code: Int = 200) = answer(path) {
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body)
    }

    fun answer(path: String, respond: (RecordedRequest) -> MockResponse) = StandInServer.override(path, respond)

    /** The requests whose path ends with [path]. */
    fun requestsTo(path: String) = requests.filter { (it.requestUrl?.encodedPath ?: it.path.orEmpty()).endsWith(path) }
}

package ru.ralvodex.dallavik.data.network

/**
 * Formats a cookie pair: for example, "abc".sessionToCookie gives "session_id=abc".
 */
internal val String.sessionToCookie: String
    get() = "$SESSION_TOKEN=$this"

const val SESSION_TOKEN = "session_id"

/**
 * Plain-function form of [sessionToCookie], used where the session id is passed as an argument.
 */
@JvmName("sessionToCookieOf")
fun getSessionToCookie(sessionId: String): String = sessionId.sessionToCookie

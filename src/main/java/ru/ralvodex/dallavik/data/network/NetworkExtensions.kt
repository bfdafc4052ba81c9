package ru.ralvodex.dallavik.data.network

/**
 * Formats a cookie pair: for example, "abc".sessionToCookie gives "session_id=abc".
 */
internal val String.sessionToCookie: String
    get() = "$SESSION_TOKEN=$this"

const val SESSION_TOKEN = "session_id"

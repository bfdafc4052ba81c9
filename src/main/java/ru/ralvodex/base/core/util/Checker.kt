/*
 * Checks email and name strings against regex patterns with full-string matching.
 */
package ru.ralvodex.base.core.util

import java.util.regex.Pattern

const val EMAIL_PATTERN =
    "[a-zA-Z0-9ÄäÖöẞßÜü\\+\\.\\_\\%\\-\\+]{1,256}\\@([a-zA-Z0-9ÄäÖöẞßÜü][a-zA-Z0-9ÄäÖöẞßÜü\\-]{0,64}\\.)+[a-zA-Z0-9ÄäÖöẞßÜü][a-zA-Z0-9ÄäÖöẞßÜü\\-]{1,25}"

const val NAME_PATTERN = "^[а-яА-ЯёЁa-zA-Z0-9\\s\\-]+$"

/**
 * Null email is invalid.
 */
fun correctEmail(email: String?): Boolean {
    if (email == null) return false
    val p = Pattern.compile(EMAIL_PATTERN)
    val m = p.matcher(email)
    return m.matches()
}

/**
 * Null name counts as valid; an empty name fails, since the pattern needs one character.
 */
fun correctName(name: String?): Boolean {
    if (name == null) return true
    val p = Pattern.compile(NAME_PATTERN)
    val m = p.matcher(name)
    return m.matches()
}

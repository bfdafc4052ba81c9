/*
 * Declares conversion of a phone number and secret into a code string.
 */
package ru.ralvodex.dallavik.repository.authentication

interface CodeUtil {
    @Throws(IllegalAccessException::class)
    fun convert(phone: String, secret: String): String
}

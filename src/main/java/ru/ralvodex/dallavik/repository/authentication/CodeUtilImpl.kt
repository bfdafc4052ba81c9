/*
 * Builds a code by picking four two-character chunks of the secret, indexed by the phone's last
 * four digits and today's date in Moscow.
 */
package ru.ralvodex.dallavik.repository.authentication

import javax.inject.Inject
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

class CodeUtilImpl @Inject constructor() : CodeUtil {

    @Throws(IllegalAccessException::class)
    override fun convert(phone: String, secret: String): String {
        if (secret.isEmpty()) throw IllegalAccessException("Secret code is empty")
        // The phone needs at least four characters, and the last four must be digits; a phone
        // ending in 1234 gives the pairs 12 and 34, which are used as indices.
        val lastPhoneSymbols = phone.substring(phone.length - 4, phone.length).chunked(2)
        val date = LocalDate.now(ZoneId.of(MOSCOW))
        val day = date.dayOfMonth
        val month = date.monthValue
        val offsetArr = intArrayOf(
            lastPhoneSymbols[0].toInt(), // 1 цифра кода = 1 цифра телефона
            day, // 2 цифра кода = число в TimeZone Europe/Moscow
            lastPhoneSymbols[1].toInt(), // 3 цифра кода = 2 цифра телефона
            month // 4 цифра кода = номер месяца в TimeZone Europe/Moscow
        )
        val code = secret.chunked(2)

        return StringBuilder().apply {
            repeat(4) {
                val offset = offsetArr[it]
                // Every offset must be a valid chunk index. For example, on 5 March a phone ending
                // in 1234 yields code[12]+code[5]+code[34]+code[3], so the secret needs at least
                // 35 chunks.
                val t = code[offset]
                append(t)
            }
        }.toString()
    }

    companion object {
        const val MOSCOW = "Europe/Moscow"
    }
}

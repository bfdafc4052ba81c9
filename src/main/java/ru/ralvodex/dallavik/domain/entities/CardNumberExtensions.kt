package ru.ralvodex.dallavik.domain.entities

/**
 * Expects eight digits, so prefix plus number gives the twelve indices read below. For example,
 * 12345678 gives 2900123456785.
 */
fun getFullCardNumber(cardNumber: String): String {
    var fullNumber = "$SPAR_CARD_PREFIX$cardNumber"

    // EAN-13 check digit: digits at odd indices are weighted by three, the others by one
    val sumOdd = (0..12).step(2).reduce { sum, index ->
        sum + fullNumber[index - 1].toString().toInt()
    }
    val sumOddTimesThree = 3 * sumOdd

    val sumEven = (0..12).step(2).reduce { sum, index ->
        sum + fullNumber[index - 2].toString().toInt()
    }

    // Adding 1000 keeps the result non-negative, since the weighted sum never exceeds 216.
    val endNumber = (1000 - (sumOddTimesThree + sumEven)) % 10

    fullNumber += endNumber.toString()
    return fullNumber
}

fun getShortCardNumber(fullCardNumber: String): String {
    // Drops the prefix and the trailing check digit.
    return fullCardNumber.removePrefix(SPAR_CARD_PREFIX).take(CARD_NUMBER_USER_LENGTH)
}

/**
 * This card number as entered, expanded to the full card number by [getFullCardNumber].
 */
val String.fullCardNumber: String
    @JvmName("fullCardNumberOf") get() = getFullCardNumber(this)

@file:JvmName("ShowcaseUiKt")

package tickets.entities

// An unparsable balance counts as zero.
fun Int.canByTicket(balance: String): Boolean {
    val balanceFloat = balance.toFloatOrNull() ?: 0.0f

    // Equal amounts pass, so a price of 100 with balance "100.0" returns true.
    return balanceFloat >= this
}

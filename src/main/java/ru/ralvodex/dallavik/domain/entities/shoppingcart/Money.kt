/*
 * Orders money values by their BigDecimal amount.
 */
package ru.ralvodex.dallavik.domain.entities.shoppingcart

import java.math.BigDecimal

data class Money(val amount: BigDecimal) : Comparable<Money> {
  override fun compareTo(other: Money): Int {
    // The operators use BigDecimal.compareTo, so 1.0 against 1.00 gives 0, although data-class
    // equals still treats them as unequal.
    return when {
      amount > other.amount -> 1
      amount < other.amount -> -1
      else -> 0
    }
  }
}

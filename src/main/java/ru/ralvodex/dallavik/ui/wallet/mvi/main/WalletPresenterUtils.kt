package ru.ralvodex.dallavik.ui.wallet.mvi.main

import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.dallavik.domain.entities.wallet.Bank
import ru.ralvodex.dallavik.domain.entities.wallet.OperationType
import ru.ralvodex.dallavik.domain.entities.wallet.toOperationType
import ru.ralvodex.dallavik.ui.wallet.mvi.utils.parametersToMap
import timber.log.Timber

// Reads the operation "id" and "type" from the parameters; null if either is missing or invalid
internal fun getOperationParameters(parameters: String): Pair<Int, OperationType>? {
  try {
    val map = parameters.parametersToMap()
    // A non-numeric id such as "abc" gives null, as does an unknown type; anything thrown is
    // logged and gives null.
    val id = map["id"]?.toIntOrNull() ?: return null
    val type = map["type"]?.toOperationType() ?: return null
    return id to type
  } catch (e: Exception) {
    Timber.e(e)
  }
  return null
}

// Splits "key=value&key=value" parameters and returns the "url" value
internal fun getReferralLink(parameters: String): String? {
  try {
    val map = parameters.split('&').associate { pair ->
      val parts = pair.split("=", limit = 2)
      // A pair without '=' maps to itself, and "url=a=b" gives "a=b"; a repeated key keeps its last
      // value.
      parts.first() to parts.last()
    }
    return map["url"]
  } catch (e: Exception) {
    Timber.e(e)
  }
  return null
}

/**
 * A null or empty list gives false; any unlinked bank gives true.
 */
internal fun unboundBankIsExists(banks: List<Bank>?): Boolean {
  if (banks == null) return false
  return banks.firstOrNull { !it.isLinked }.isNotNull()
}

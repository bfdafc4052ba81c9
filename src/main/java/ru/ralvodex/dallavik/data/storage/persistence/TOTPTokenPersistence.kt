package ru.ralvodex.dallavik.data.storage.persistence

import dev.samstevens.totp.exceptions.CodeGenerationException

/**
 * Contract for producing the current one-time code, which may throw CodeGenerationException.
 */
interface TOTPTokenPersistence {
  @Throws(CodeGenerationException::class)
  fun getToken(): String
}

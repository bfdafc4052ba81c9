/*
 * Generates a six-digit time-based one-time code from a fixed embedded secret, using SHA-1.
 */
package ru.ralvodex.dallavik.data.storage.persistence

import dev.samstevens.totp.code.DefaultCodeGenerator
import dev.samstevens.totp.code.HashingAlgorithm
import dev.samstevens.totp.exceptions.CodeGenerationException
import javax.inject.Inject

class TOTPTokenPersistenceImpl @Inject constructor() : TOTPTokenPersistence {

  @Throws(CodeGenerationException::class)
  override fun getToken(): String {
    // A new generator is built on each call. At 90 000 ms the counter is 90000 / 1000 / 30 = 3, so
    // all calls within the same 30-second window return the same code.
    val generator = DefaultCodeGenerator(HashingAlgorithm.SHA1, 6)
    // 30-second time step counter
    return generator.generate(TOKEN, System.currentTimeMillis() / 1000 / 30L)
  }

  companion object {

    private const val TOKEN = "TOTP_SECRET_KEY_PLACEHOLDER"
  }
}

/*
 * Keeps one RSA key pair in the Android key store under a fixed alias, and creates a new pair when
 * the stored one cannot be read. It also offers RSA encryption, signing that checks itself against
 * the instance public key, AES-CBC helpers that put a length-prefixed IV in front of the data, and
 * Base64 conversions. The constructor has to finish before any method runs, because it fills both
 * keys and the shared RSA cipher.
 */
package com.galnedex.wallet.crypt

import android.annotation.SuppressLint
import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import okio.ByteString.Companion.toByteString
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.security.Signature
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

internal const val ALGORITHM = "RSA"
/**
 * Transformation used for the one RSA cipher that init creates and that encryptRSA reuses.
 */
internal const val SUPPORTED_CIPHER = "$ALGORITHM/ECB/PKCS1Padding"

/**
 * The same alias is used for reading and for generating, so a pair generated here is the one that
 * later instances load.
 */
internal const val KEY_ALIAS = "com.galnedex.wallet.crypt"
internal const val ANDROID_KEYSTORE = "AndroidKeyStore"

/**
 * Signature algorithm name that callers can pass to sign, which accepts any algorithm name.
 */
internal const val ALGORITHM_RSA = "SHA256withRSA"


fun String.fromBase64(): ByteArray {
    return Base64.decode(this, Base64.NO_PADDING)
}

fun ByteArray.toBase64(): String {
    // DEFAULT flags pad the output and wrap it with line breaks, and okio turns the encoded ASCII
    // bytes into a String.
    return Base64.encode(this, Base64.DEFAULT).toByteString().utf8()
}

class Encryption(context: Context) {
    private lateinit var privateKey: PrivateKey
    lateinit var publicKey: PublicKey
    private val cipher: Cipher

    init {
        KeyStore.getInstance(ANDROID_KEYSTORE).apply {
            load(null)
            // Any failure while reading the stored entry, such as a missing certificate, falls
            // through to generating a fresh pair.
            runCatching {
                // The as? cast yields null when the alias is absent or holds no private key, and
                // that leads to generation below.
                val key = getKey(KEY_ALIAS, null) as? PrivateKey
                if (key != null) {
                    privateKey = key
                    publicKey = getCertificate(KEY_ALIAS).publicKey
                } else {
                    createKeyPair().also { keyPair ->
                        privateKey = keyPair.private
                        publicKey = keyPair.public
                    }
                }
            }.onFailure {
                createKeyPair().also { keyPair ->
                    privateKey = keyPair.private
                    publicKey = keyPair.public
                }
            }
        }

        // Created after the keys so that encryptRSA can reuse one instance.
        cipher = Cipher.getInstance(SUPPORTED_CIPHER)
    }

    companion object {
        @SuppressLint("WrongConstant")
        fun createKeyPair(): KeyPair {
            // The key is valid from now until the same moment one year later.
            val start = Calendar.getInstance()
            val end = Calendar.getInstance().apply {
                add(Calendar.YEAR, 1)
            }
            // Limits the private key to signing and decryption, with PKCS1 padding and SHA-256 or
            // SHA-512 digests.
            val spec = KeyGenParameterSpec.Builder(
                KEY_ALIAS,
                KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_DECRYPT
            )
                .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                .setEncryptionPaddings(
                    KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1
                )
                .setKeyValidityStart(start.time)
                .setKeyValidityEnd(end.time)
                .build()
            // Generating through the AndroidKeyStore provider also stores the pair under
            // KEY_ALIAS.
            val generator = KeyPairGenerator.getInstance(ALGORITHM, ANDROID_KEYSTORE)
            generator.initialize(spec)
            return generator.generateKeyPair()
        }
    }

    fun encryptRSA(bytes: ByteArray, publicKey: Key): ByteArray {
        cipher.apply {
            // Reinitialising the shared cipher on each call means every call encrypts on its own,
            // with whichever key is passed.
            init(Cipher.ENCRYPT_MODE, publicKey)
        }
        return cipher.doFinal(bytes)
    }

    fun decryptAES(bytes: ByteArray?, privateKey: Key): ByteArray? {
        if (bytes == null) {
            return null
        }

        // The first byte holds the IV length written by encryptAES. For a 16-byte IV, ivOffset is
        // 17, the IV is bytes 1..16 and the ciphertext starts at index 17.
        val ivOffset = bytes[0] + 1
        val iv = bytes.copyOfRange(1, ivOffset)
        val spec = IvParameterSpec(iv)

        val aesCipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        aesCipher.apply {
            init(Cipher.DECRYPT_MODE, privateKey, spec)
        }

        return aesCipher.doFinal(bytes.copyOfRange(ivOffset, bytes.size))
    }

    fun encryptAES(bytes: ByteArray, publicKey: Key): ByteArray {
        val aesCipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // No IV is passed in, so the provider generates one, which is read back from the cipher
        // parameters below.
        aesCipher.init(Cipher.ENCRYPT_MODE, publicKey)
        val encrypted = aesCipher.doFinal(bytes)
        val params = aesCipher.parameters.getParameterSpec(IvParameterSpec::class.java)
        val iv = params.iv
        // Layout: one byte IV length, then the IV, then the encrypted data
        return byteArrayOf()
            .plus(iv.size.toByte())
            .plus(iv)
            .plus(encrypted)
    }

    /**
     * Signs with the instance private key when privateKey is null. It then verifies the result
     * with this instance's publicKey, so a mismatch throws IllegalArgumentException.
     */
    fun sign(value: String, algorithm: String, privateKey: PrivateKey? = null): ByteArray {

        return Signature.getInstance(algorithm).run {
            initSign(privateKey ?: this@Encryption.privateKey)
            update(value.toByteArray())
            val signature = sign()

            initVerify(publicKey)
            update(value.toByteArray())
            require(verify(signature)) { "bad signature" }

            signature
        }
    }

}

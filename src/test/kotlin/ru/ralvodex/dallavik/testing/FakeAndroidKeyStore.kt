/*
 * Registers, once per JVM, a security provider named AndroidKeyStore that maps the key store type
 * to MemoryKeyStore, RSA key pairs to RsaGenerator and AES keys to AesGenerator. MemoryKeyStore
 * and AesGenerator share the object's keys map: AesGenerator writes each new key under its spec's
 * alias, and MemoryKeyStore reads, lists and deletes from that map. A key can therefore be fetched
 * by alias only after the AES generator, initialised with a KeyGenParameterSpec, has made it. RSA
 * pairs are never put in the map.
 */
package ru.ralvodex.dallavik.testing

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * The device's "AndroidKeyStore" for tests: Robolectric, the app's host here, has none. Keys are
 * made by the JVM's RSA and AES generators and kept in memory; of a KeyGenParameterSpec only the
 * alias and the key size are read (EncryptedSharedPreferences' master key is found by its alias).
 */
object FakeAndroidKeyStore {
    /**
     * Shared by all store and generator instances and cleared only by engineDeleteEntry, so keys
     * outlive a single test within one JVM.
     */
    private val keys = mutableMapOf<String, Key>()

    fun install() {
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(AndroidKeyStoreProvider())
    }

    class AndroidKeyStoreProvider : Provider("AndroidKeyStore", 1.0, "test stand-in for the device key store") {
        init {
            // The JCA creates each SPI by reflection from the class name given here, so these
            // classes need public no-argument constructors.
            put("KeyStore.AndroidKeyStore", MemoryKeyStore::class.java.name)
            put("KeyPairGenerator.RSA", RsaGenerator::class.java.name)
            put("KeyGenerator.AES", AesGenerator::class.java.name)
        }
    }

    class MemoryKeyStore : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Storing and loading do nothing, so keys live only in the map and loading any stream
         * keeps what it holds.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class RsaGenerator : KeyPairGeneratorSpi() {
        /**
         * Every pair is 2048-bit RSA from the JDK's SunRsaSign provider. The key size and random
         * source a caller passes to initialize are ignored.
         */
        private val generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign").apply { initialize(2048) }
        override fun initialize(keysize: Int, random: SecureRandom?) = Unit
        override fun initialize(params: AlgorithmParameterSpec?, random: SecureRandom?) = Unit
        override fun generateKeyPair(): KeyPair = generator.generateKeyPair()
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // A null parameter, or one of any other type, makes this cast throw.
            spec = params as KeyGenParameterSpec
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
        override fun engineGenerateKey(): SecretKey {
            // Generating before the spec overload of engineInit throws here, since only that
            // overload sets spec.
            val spec = spec!!
            val key = KeyGenerator.getInstance("AES", "SunJCE").apply { init(spec.keySize) }.generateKey()
            // Putting the key under its alias is what lets a later KeyStore lookup find it. A
            // second key with the same alias replaces the first.
            keys[spec.keystoreAlias] = key
            return key
        }
    }
}

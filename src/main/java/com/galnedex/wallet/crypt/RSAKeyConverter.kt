package com.galnedex.wallet.crypt

import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.RSAPublicKeySpec

/**
 * Turns the server key, sent as a PKCS#1 RSAPublicKey structure, into a JCA public key.
 */
object RSAKeyConverter {

    fun decodePKCS1PublicKey(encoded: ByteArray): RSAPublicKey {
        val asn1 = org.bouncycastle.asn1.pkcs.RSAPublicKey.getInstance(encoded)
        val spec = RSAPublicKeySpec(asn1.modulus, asn1.publicExponent)
        return KeyFactory.getInstance(ALGORITHM).generatePublic(spec) as RSAPublicKey
    }
}

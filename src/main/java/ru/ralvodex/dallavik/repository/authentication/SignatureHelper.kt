package ru.ralvodex.dallavik.repository.authentication

/**
 * Obtains hashes of the app's signatures.
 */
interface SignatureHelper {

    /**
     * Hashes for the current package's signing certificates. The list may be empty.
     */
    fun appSignatures() : List<String>
}

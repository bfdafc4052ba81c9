package ru.ralvodex.dallavik.repository.authentication

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.inject.Inject
import ru.ralvodex.base.core.annotations.ApplicationContext
import timber.log.Timber

/**
 * App signature hash generation:
 * the package name and a space character are prefixed to each signing certificate's char string,
 * SHA-256 is applied to the entire value,
 * then the first 9 bytes of the resulting hash are base64-encoded
 * and the first 11 characters of the result are kept.
 */
class SignatureHelperImpl @Inject constructor(@ApplicationContext context:Context) : ContextWrapper(context),
    SignatureHelper {

    companion object {
        private val hashAlgorithm = "SHA-256"
        val NUM_HASHED_BYTES = 9
        val NUM_BASE64_CHAR = 11

        /**
         * Returns null only when SHA-256 is unavailable. Callers skip null results.
         */
        private fun computeAppHash(packageName:String, signature:String): String? {
            // prefixes the package name and a space character to the signature
            val appInfo = "$packageName $signature"
            return try {
                // applies SHA-256 to the entire value (package name + space + signature),
                val messageDigest = MessageDigest.getInstance(hashAlgorithm)
                messageDigest.update(appInfo.toByteArray(StandardCharsets.UTF_8))
                // then the first 9 bytes of the resulting hash are base64-encoded
                var hashSignature = messageDigest.digest()
                // Nine bytes base64-encode to exactly 12 characters with no padding (9 × 4 / 3),
                // so the substring below keeps the first 11 of those 12.
                hashSignature = hashSignature.copyOfRange(0, NUM_HASHED_BYTES)
                var base64Hash: String = Base64.encodeToString(
                    hashSignature,
                    Base64.NO_PADDING or Base64.NO_WRAP
                )
                base64Hash = base64Hash.substring(0, NUM_BASE64_CHAR)

                Timber.d("pkg: $packageName -- hash: $base64Hash")
                base64Hash
            } catch (e: NoSuchAlgorithmException) {
                Timber.e(e, "hash:NoSuchAlgorithm")
                null
            }
        }
    }

    /**
     * Get all the app signatures for the current package
     */
    @SuppressLint("PackageManagerGetSignatures")
    override fun appSignatures(): List<String> {
        val appCodes: MutableList<String> = ArrayList()
        try {
            // Get all package signatures for the current package
            val packageName = packageName
            val packageManager = packageManager
            val signatures: Array<Signature>
            // API 28+ reads signingInfo.apkContentsSigners. Older versions fall back to the
            // deprecated GET_SIGNATURES flag.
            signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val sig =
                    packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                sig.signingInfo?.apkContentsSigners ?: emptyArray()
            } else {
                val sig = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                sig.signatures ?: emptyArray()
            }

            // For each signature create a compatible hash

            for (it in signatures) {
                // toCharsString is deprecated, but the hash is defined over this char string, so
                // changing the encoding changes every hash.
                @Suppress("DEPRECATION")
                val signature = it.toCharsString()
                val hash = computeAppHash(packageName, signature)
                if (hash != null) {
                    appCodes.add(hash)
                }
            }

        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e, "Unable to find package to obtain hash.")
            // A missing package yields an empty list, never a partial one, because the lookup
            // precedes the loop.
            return emptyList()
        }
        return appCodes
    }
}

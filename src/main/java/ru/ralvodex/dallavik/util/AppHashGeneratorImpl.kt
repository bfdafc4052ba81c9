/*
 * Derives a short app hash from the package name and the first signing certificate. It hashes
 * "packageName signature" with SHA-256, keeps the first 9 bytes and Base64-encodes them without
 * padding or wrapping. It returns null when either the digest or the signature cannot be had. The
 * getter recomputes the hash on every access.
 */
package ru.ralvodex.dallavik.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.inject.Inject
import ru.ralvodex.base.core.annotations.ApplicationContext
import ru.ralvodex.base.domain.core.util.app.AppHashGenerator

class AppHashGeneratorImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : AppHashGenerator {

    @get:SuppressLint("PackageManagerGetSignatures")
    override val appHash: String?
        get() {
            val packageName = context.packageName
            val packageManager = context.packageManager
            val messageDigest = try {
                MessageDigest.getInstance("SHA-256")
            } catch (ex: NoSuchAlgorithmException) {
                null
            }

            val signatures = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // Android P and newer expose signers through signingInfo, while older versions
                    // use the deprecated signatures field.
                    packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo?.apkContentsSigners
                } else {
                    @Suppress("DEPRECATION")
                    packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
                }
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }?.firstOrNull()?.toCharsString()

            return if (messageDigest != null && signatures != null) {
                messageDigest.update("$packageName $signatures".toByteArray(StandardCharsets.UTF_8))
                // 9 bytes encode to exactly 12 Base64 characters, and the substring keeps the
                // first 11.
                val hashSignature = messageDigest.digest().copyOfRange(0, 9)
                Base64.encodeToString(hashSignature, Base64.NO_PADDING.or(Base64.NO_WRAP)).substring(0, 11)
            } else {
                null
            }
        }
}

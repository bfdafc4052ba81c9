/*
 * Keeps one-time codes in a list loaded once from shared preferences JSON, and rewrites the whole
 * list after each change. A code counts as unused while it has no used value and expires after
 * DATE_INSTANCE; purgeUsed drops the rest.
 */
package com.galnedex.wallet.data.manager.otp

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galnedex.wallet.domain.OtpCode
import com.galnedex.wallet.ext.DATE_INSTANCE
import com.galnedex.wallet.ext.TIME_INSTANCE

class OtpManagerImpl(
	private val preferences: SharedPreferences,
	private val gson: Gson
) : OtpManager {

	/**
	 * A missing or blank stored string gives an empty list; the TypeToken carries the element type
	 * to Gson.
	 */
	private val otpCodes: MutableList<OtpCode> =
		preferences.getString(PREF_OTP_CODES, "")
			?.run {
				takeUnless { it.isBlank() }?.let {
					val typeCodeList = object : TypeToken<MutableList<OtpCode>>() {}
					gson.fromJson<MutableList<OtpCode>>(it, typeCodeList.type)
				}
			}
			?: mutableListOf()

	private fun saveCodes() {
		val sharedPreferencesEditor = preferences.edit()
		sharedPreferencesEditor.putString(PREF_OTP_CODES, gson.toJson(otpCodes))
		sharedPreferencesEditor.apply()
	}

	override fun addOtpCode(otpCode: OtpCode) {
		// A code whose value is already held is ignored and nothing is written.
		if (otpCodes.none { it.code == otpCode.code }) {
			otpCodes.add(otpCode)
			saveCodes()
		}
	}

	override fun clear() {
		otpCodes.clear()
		saveCodes()
	}

	override val unusedCodes: List<OtpCode>
		get() = otpCodes
			.filter { it.expired.after(DATE_INSTANCE) }
			.filter { it.used == null }

	override fun purgeUsed() {
		otpCodes.removeAll { it.used != null || it.expired.before(DATE_INSTANCE) }
		saveCodes()
	}

	override fun useCode(code: String) {
		otpCodes.firstOrNull { it.code == code }?.usedAt = TIME_INSTANCE
		saveCodes()
	}

	/**
	 * True at six or fewer unused codes; for example, 7 unused gives false.
	 */
	@Suppress("MagicNumber")
	override val shouldRequestMoreCodes: Boolean
		get() = unusedCodes.size <= 6

	companion object {
		private const val PREF_OTP_CODES = "otp_codes"
	}
}

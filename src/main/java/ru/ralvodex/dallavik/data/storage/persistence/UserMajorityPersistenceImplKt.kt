/*
 * Defines the preferences key that holds the age-verification-passed flag.
 */
@file:JvmName("UserMajorityPersistenceImplKt")

package ru.ralvodex.dallavik.data.storage.persistence

const val PREF_KEY_IS_USER_AGE_VERIFICATION_PASSED = "user_age_verification_passed"

/*
 * Declares the preference key for the e-mail checks never-show-again flag.
 */
@file:JvmName("EMailChecksPersistenceImplKt")

package ru.ralvodex.dallavik.data.storage.persistence

const val PREF_KEY_IS_EMAIL_CHECKS_NEVER_SHOW_AGAIN = "is_email_checks_never_show_again"

/*
 * Declares a single nullable property for reading an app hash string.
 */
package ru.ralvodex.base.domain.core.util.app

interface AppHashGenerator {

    val appHash: String?
}

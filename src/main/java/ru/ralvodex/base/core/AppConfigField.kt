package ru.ralvodex.base.core

/**
 * This object centralize and simplify the management of every app toggle/config:
 *
 * - build type (debug/release)
 * - flavour (internal/production)
 *
 * All these configs can have as result only true/false value.
 *
 * NOTE: every value of this class is lazy. Its type is Boolean always.
 */
object AppConfigField {
    /**
     * @value true if the build is of type RELEASE. false otherwise.
     */
    @Suppress("NestedLambdaShadowedImplicitParameter")
    val RELEASE: Boolean by lazy {
        true
    }

    /**
     * @value true if the build's flavour is of type INTERNAL. false otherwise.
     */
    val INTERNAL: Boolean by lazy {
        false
    }
}

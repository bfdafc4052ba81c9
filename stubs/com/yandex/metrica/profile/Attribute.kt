// Stand-in for AppMetrica (com.yandex.android:mobmetricalib), which no registry serves:
// the profile's attributes; a custom string attribute is set with withValue.
package com.yandex.metrica.profile

object Attribute {
    @JvmStatic
    fun customString(key: String): StringAttribute = StringAttribute(key)
}

class StringAttribute internal constructor(private val key: String) {
    fun withValue(value: String): UserProfileUpdate = UserProfileUpdate(key, value)
}

// Stand-in for AppMetrica (com.yandex.android:mobmetricalib), which no registry serves:
// a user profile made of attribute updates.
package com.yandex.metrica.profile

class UserProfile private constructor(val updates: List<UserProfileUpdate>) {

    class Builder internal constructor() {
        private val updates = ArrayList<UserProfileUpdate>()

        fun apply(update: UserProfileUpdate): Builder {
            updates += update
            return this
        }

        fun build(): UserProfile = UserProfile(updates.toList())
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

/** One change to one attribute of the profile. */
class UserProfileUpdate internal constructor(val key: String, val value: Any?)

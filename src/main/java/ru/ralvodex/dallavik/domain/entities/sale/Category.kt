package ru.ralvodex.dallavik.domain.entities.sale

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class Category(
        val id: String = UUID.randomUUID().toString(),
        val name: String
) : Parcelable {

    /**
     * True for the ALL_ID category and also for any category with a blank name, such as one read
     * from a parcel without a name.
     */
    val isAll: Boolean = id == ALL_ID || name.isBlank()

    /**
     * Reads id, then name, in the same order writeToParcel writes them. A missing id gets a fresh
     * random UUID.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: UUID.randomUUID().toString(),
            parcel.readString() ?: "")

    override fun toString(): String = "Category(id=$id, name=$name)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    // Categories are treated as equal when either the name or the id matches
    override fun equals(other: Any?): Boolean {
        // super is Any here, so this is an identity check. Distinct instances go on to the name or
        // id match below.
        if (!super.equals(other)) {
            if (other is Category) {
                if (other.name == name || other.id == id) {
                    return true
                }
            }
            return false
        }
        return true
    }

    // Equality may rest on the name or on the id alone, so no field can feed the hash
    override fun hashCode(): Int = 0

    companion object CREATOR : Parcelable.Creator<Category> {
        const val ALL_ID = "0fbf0ec1-4d5c-484f-95ca-2696d0e58caa"
        val ALL = Category(ALL_ID, "Все категории")

        override fun createFromParcel(parcel: Parcel): Category {
            return Category(parcel)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }

}

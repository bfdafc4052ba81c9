/*
 * Stores ShippingMethodType as its value string and reads it back, falling back to NONE so neither
 * direction ever yields null.
 */
package ru.ralvodex.dallavik.data.storage.db.convertor

import androidx.room.TypeConverter
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethodType

class ShippingMethodTypeConverter {

    @TypeConverter
    fun stringToOrderStatus(input: String?): ShippingMethodType {
        // Matching ignores case. Null text, or text that matches no value, becomes NONE.
        return input?.let { status ->
            ShippingMethodType.values().firstOrNull { it.value.equals(status, true) }
        } ?: ShippingMethodType.NONE
    }

    @TypeConverter
    fun orderStatusToString(input: ShippingMethodType?): String {
        return input?.value ?: ShippingMethodType.NONE.value
    }
}

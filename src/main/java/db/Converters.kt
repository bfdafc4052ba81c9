/*
 * Room type converters that store dates as ISO text, JSON objects as their string form and
 * booleans as 0 or 1.
 */
package db

import androidx.room.TypeConverter

import org.json.JSONException
import org.json.JSONObject
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class Converters {
    @TypeConverter
    fun LocalDate2Long(value: LocalDate): String = value.format(DateTimeFormatter.ISO_DATE)

    @TypeConverter
    fun string2LocalDate(value: String): LocalDate =
        LocalDate.parse(value, DateTimeFormatter.ISO_DATE)

    @TypeConverter
    fun jsonObjectToString(value: JSONObject): String = value.toString()

    @TypeConverter
    fun stringToJSONObject(value: String) : JSONObject = try {
        JSONObject(value)
    } catch (error : JSONException) {
        JSONObject()
    }

    @TypeConverter
    fun fromListOfStrings(value: Boolean?): Int =
        if (value != null && value) 1 else 0

    @TypeConverter
    fun toBoolean(value: Int?) =
        value?.let { value == 1 }
}

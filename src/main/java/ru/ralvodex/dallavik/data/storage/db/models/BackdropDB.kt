/*
 * Room entity for a personal promotions backdrop, storing domain Backdrop element, suggestion and
 * button objects in columns through the three listed type converters.
 */
package ru.ralvodex.dallavik.data.storage.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import ru.ralvodex.dallavik.data.storage.db.convertor.KdPayPromotionsBackdropButtonConverter
import ru.ralvodex.dallavik.data.storage.db.convertor.KdPayPromotionsBackdropElementConverter
import ru.ralvodex.dallavik.data.storage.db.convertor.KdPayPromotionsBackdropSuggestionConverter
import ru.ralvodex.dallavik.domain.entities.sale.Backdrop

@Entity(tableName = "personal_promotions_backdrop")
@TypeConverters(KdPayPromotionsBackdropElementConverter::class,
    KdPayPromotionsBackdropSuggestionConverter::class,
    KdPayPromotionsBackdropButtonConverter::class)
data class BackdropDB (
    @PrimaryKey val id: Int,
    val type: String,
    val style: String,
    val header: Backdrop.Element,
    val headerBackground: String,
    val label: Backdrop.Element,
    val description: Backdrop.Element,
    val suggestion: Backdrop.Suggestion?,
    val button: Backdrop.Button?
)

/*
 * Converts the network texts response into database rows, one DynamicTextsDb per text, keeping its
 * id and value.
 */
package ru.ralvodex.dallavik.repository.datamappers.kdPay

import ru.ralvodex.dallavik.data.network.models.wallet.TextsDataNM
import ru.ralvodex.dallavik.data.storage.db.kd_pay.models.DynamicTextsDb

fun TextsDataNM.toDb(): List<DynamicTextsDb> = data.texts.map { text ->
    DynamicTextsDb(
        id = text.id,
        text = text.value
    )
}

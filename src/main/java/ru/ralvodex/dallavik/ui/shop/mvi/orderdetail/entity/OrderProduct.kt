package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.entity

/**
 * Заказанный товар
 *
 * @param isAverageWeightPerPieceVisible Признак отображения средней массы в штуках
 * @param averageWeightPerPiece Средняя масса в штуках
 * @param quantityWithUnit Количество и единица измерения, например "2кг" или "18шт"
 * @param priceWithCurrency цена в валюте, например "300.00 ₽"
 * @param totalWithCurrency сумма в валюте, с учетом количества, скидки и валюты
 * @param priceWithSelectedUnit цена в валюте с учетом выбранной единицы измерения и средней массы в штуках
 */
data class OrderProduct(
    val id: Int,
    val title: String?,
    val image: String?,
    val isAverageWeightPerPieceVisible: Boolean,
    val averageWeightPerPiece: String?,
    val quantityWithUnit: String,
    val priceWithCurrency: String,
    val totalWithCurrency: String,
    val priceWithSelectedUnit: String
)

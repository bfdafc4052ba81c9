package ru.ralvodex.dallavik.domain.shop.shoppingcart

import java.math.BigDecimal

/**
 * Эта сущность данных хранит в себе результат изменения количество товара
 */
sealed class QuantityResult {
    //При ошибке
    object Error: QuantityResult()
    /**
     * The quantity stays as it was.
     */
    object NotChange: QuantityResult()
    //Обновить количество товара
    data class Update(val quantity: BigDecimal): QuantityResult()
    //Удалить товар, так как значения меньше минимального
    data class Delete(val quantity: BigDecimal): QuantityResult()
}

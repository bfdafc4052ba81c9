/*
 * Converts payment methods and types between domain and UI models; some detail is lost, so round
 * trips are not exact.
 */
package com.selsalix.ui_scan_and_go.step_two.models

import com.selsalix.ui_scan_and_go.step_two.payment_methods.toDomainModel

import ru.ralvodex.dallavik.domain.entities.calsalio.PaymentMethod
import ru.ralvodex.dallavik.domain.entities.calsalio.PaymentType

fun PaymentMethod.toUiModel(): PaymentMethodUi {
    return PaymentMethodUi(
        title = type.name,
        type = type.toUiModel(),
        iconRes = null,
        canBeDeleted = false
    )
}

/**
 * Sbp maps to SBP; NewCard and Card both map to POS.
 */
fun PaymentTypeUi.toMethod() = if(this is PaymentTypeUi.Sbp) { PaymentType.SBP} else { PaymentType.POS }

fun PaymentType.toUiModel(): PaymentTypeUi {
    // Only SBP keeps its kind; any other domain type shows as NewCard, so POS comes back as
    // NewCard.
    return when(this) {
        PaymentType.SBP -> {
            PaymentTypeUi.Sbp
        }
        //Hard default
        else -> PaymentTypeUi.NewCard
    }
}

fun PaymentMethodUi.toDomainModel(): PaymentMethod {

    return when(type) {
        is PaymentTypeUi.Card -> {
            // Only a Card type carries its bound card into the domain model.
            PaymentMethod(
                type = type.toMethod(),
                card = type.bindedCard.toDomainModel()
            )
        }
        else -> {
            PaymentMethod(
                type = type.toMethod()
            )
        }
    }

}

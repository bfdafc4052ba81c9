/*
 * Wraps FAQ items and converts a network FaqResponse into them, copying each item's params field
 * by field.
 */
package com.galnedex.wallet.domain

import com.galnedex.wallet.data.network.dto.FaqResponse

data class Faq(
    val items: List<FaqItem>,
)

fun FaqResponse.toDomain() = Faq(
    items = items.map { faqItem ->
        FaqItem(
            id = faqItem.id,
            params = faqItem.params?.map { faqParam ->
                Param(
                    name = faqParam.name,
                    type = faqParam.type,
                    value = faqParam.value,
                    textColor = faqParam.textColor,
                    backgroundColor = faqParam.backgroundColor,
                    onClick = Param.Action(
                        type = faqParam.onClick?.type,
                        value = faqParam.onClick?.value,
                    )
                )
            },
        )
    },
)

/*
 * Maps network response objects to domain objects: form responses become FormAccount, and snack
 * data and responses become Snack and Snacks, with their params converted item by item. Most
 * values are copied straight across; the status and the snack type go through converters.
 */
@file:JvmName("FormAccountKt")

package com.galnedex.wallet.domain.forms

import com.galnedex.wallet.data.network.dto.FormsResponse
import com.galnedex.wallet.data.network.dto.NameValue
import com.galnedex.wallet.data.network.dto.SnackData
import com.galnedex.wallet.data.network.dto.SnackResponse
import com.galnedex.wallet.domain.Snack
import com.galnedex.wallet.domain.SnackParams
import com.galnedex.wallet.domain.Snacks
import com.galnedex.wallet.interactors.forms.asFormStatus

fun NameValue.toDomain(): SnackParams {
    return SnackParams(
        name = this.name,
        type = this.type,
        value = this.value
    )
}

fun FormsResponse.toForm(): FormAccount {
    return FormAccount(
        type = this.type,
        formId = this.requestId,
        status = this.status.asFormStatus(),
        description = this.description,
        isRequired = this.isRequired,
        version = this.version
    )
}

fun SnackData.toSnack(): Snack {
    return Snack(
        id = this.id,
        type = Snack.Type.getByItemName(this.type),
        params = this.params.map { it.toDomain() }
    )
}

fun SnackResponse.toSnacks(): Snacks {
    return Snacks(
        type = this.type,
        items = this.items.map { it.toSnack() }
    )
}

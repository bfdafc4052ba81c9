@file:JvmName("FormDraftKt")

package com.galnedex.wallet.domain.forms

import com.galnedex.wallet.data.network.dto.responses.DetailsDraft
import com.galnedex.wallet.data.network.dto.responses.FormDraftResponse

fun FormDraftResponse.toDomain(): FormDraft {
    return FormDraft(
        requestId = this.requestId,
        status = this.status.toDomain(),
        version = this.version,
        details = this.details?.map { it.toDomain() }
    )
}

fun DetailsDraft.toDomain(): Draft {
    return Draft(
        fieldId = this.fieldId,
        errorCode = this.errorCode,
        description = this.description,
        userMessage = this.userMessage
    )
}

fun String.toDomain(): StatusDraft {
    // Any string other than exactly "error", including a differently cased one, maps to Ok.
    return when (this) {
        "error" -> StatusDraft.Error
        else -> StatusDraft.Ok
    }
}

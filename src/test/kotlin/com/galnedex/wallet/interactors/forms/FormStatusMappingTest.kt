package com.galnedex.wallet.interactors.forms

import com.galnedex.wallet.domain.forms.FormStatus
import com.galnedex.wallet.domain.forms.StatusDraft
import com.galnedex.wallet.domain.forms.toDomain
import org.junit.Assert.assertEquals
import org.junit.Test

class FormStatusMappingTest {

    @Test
    fun knownStatusStringsMapToTheirFormStatus() {
        assertEquals(FormStatus.Success, "success".asFormStatus())
        assertEquals(FormStatus.Commit, "commit".asFormStatus())
        assertEquals(FormStatus.Draft, "draft".asFormStatus())
        assertEquals(FormStatus.Processing, "processing".asFormStatus())
    }

    @Test
    fun missingStatusIsNotExistsButUnrecognisedIsUnknown() {
        assertEquals(FormStatus.NotExists, (null as String?).asFormStatus())
        // The text "not_exists" is not the same as a missing status; only null gives NotExists.
        assertEquals(FormStatus.Unknown, "not_exists".asFormStatus())
        assertEquals(FormStatus.Unknown, "".asFormStatus())
    }

    @Test
    fun formStatusMatchingIsCaseSensitive() {
        assertEquals(FormStatus.Unknown, "Success".asFormStatus())
        assertEquals(FormStatus.Unknown, "INVALID".asFormStatus())
        assertEquals(FormStatus.Invalid, "invalid".asFormStatus())
    }

    @Test
    fun onlyExactErrorStringGivesDraftErrorStatus() {
        assertEquals(StatusDraft.Error, "error".toDomain())
        // Case matters here too: "Error" falls back to Ok, like "ok" and the empty string.
        assertEquals(StatusDraft.Ok, "Error".toDomain())
        assertEquals(StatusDraft.Ok, "ok".toDomain())
        assertEquals(StatusDraft.Ok, "".toDomain())
    }
}

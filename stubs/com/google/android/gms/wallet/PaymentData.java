// Stand-in for com.google.android.gms:play-services-wallet (Google Pay), which no registry serves:
// the result of a payment sheet, read from the activity result's intent. No payment is ever made
// here, so no intent carries one and getFromIntent returns null.
package com.google.android.gms.wallet;

import android.content.Intent;

import androidx.annotation.Nullable;

public final class PaymentData {
    static final String EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData";

    private final String json;

    PaymentData(String json) {
        this.json = json;
    }

    @Nullable
    public static PaymentData getFromIntent(@Nullable Intent data) {
        String json = data == null ? null : data.getStringExtra(EXTRA_PAYMENT_DATA);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}

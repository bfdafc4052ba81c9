// Stand-in for com.google.android.gms:play-services-wallet (Google Pay), which no registry serves:
// the factory of PaymentsClient and its options.
package com.google.android.gms.wallet;

import android.app.Activity;

public final class Wallet {
    private Wallet() {
    }

    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient(activity, options);
    }

    public static final class WalletOptions {
        /** WalletConstants' environment value (1 production, 3 test). */
        public final int environment;

        private WalletOptions(Builder builder) {
            this.environment = builder.environment;
        }

        public static final class Builder {
            private int environment = 3;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(this);
            }
        }
    }
}

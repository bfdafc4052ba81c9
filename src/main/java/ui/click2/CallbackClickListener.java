/*
 * Forwards a view click to a stored no-argument callback. An int type tag picks one of two
 * branches, and each branch reads a static field of a different class before running the callback.
 */
package ui.click2;

import android.view.View;

import kotlin.jvm.functions.Function0;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.common.GoCatalogToolbar;
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog.UnavailableProductsBottomSheetDialog;

public final class CallbackClickListener implements View.OnClickListener {
    public final int type;
    public final Function0 callback;

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Function0 callback = this.callback;
        // Only type 0 takes the first case; any other value, negative included, falls to default,
        // so both paths end in the same callback call.
        switch (type) {
            case 0:
                // Unused read of the owning class's static field
                int DEFAULT_VALUE = GoCatalogToolbar.DEFAULT_VALUE;
                // A null callback makes the click a no-op.
                if (callback != null) {
                    callback.invoke();
                }
                return;
            default:
                // Unused read of the owning class's static field
                int DEFAULT_VALUE2 = UnavailableProductsBottomSheetDialog.DEFAULT_VALUE;
                if (callback != null) {
                    callback.invoke();
                }
                return;
        }
    }

    /**
     * The callback comes first here, although the fields list type first.
     */
    public CallbackClickListener(Function0 callback, int type) {
        this.type = type;
        this.callback = callback;
    }
}

/*
 * Chooses which view event stream a Mosby MVI presenter binds as an intent, based on an int fixed
 * at construction.
 */
package app.mvi;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

import ru.ralvodex.dallavik.ui.sale.mvi.list.SaleListScreen;
import ru.ralvodex.dallavik.ui.wallet.mvi.webview.KdPayWebViewScreen;

public final class ScreenIntentBinder implements MviBasePresenter.ViewIntentBinder {
    public final int screenType;

    public ScreenIntentBinder(int type) {
        this.screenType = type;
    }

    @Override
    public final Observable bind(MvpView view) {
        // Type 0 binds KdPayWebViewScreen.View's onPageFinished, and any other value binds
        // SaleListScreen.View's onCategoriesClick. A view of the wrong type throws
        // ClassCastException.
        switch (this.screenType) {
            case 0:
                return ((KdPayWebViewScreen.View) view).onPageFinished();
            default:
                return ((SaleListScreen.View) view).onCategoriesClick();
        }
    }
}

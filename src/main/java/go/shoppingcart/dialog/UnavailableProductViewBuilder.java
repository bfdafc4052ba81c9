package go.shoppingcart.dialog;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder for the unavailable product Epoxy model.
 */
public interface UnavailableProductViewBuilder {

    /**
     * Set an observer to know when this model is bound to a view.
     *
     * @param onModelBoundListener will replace the current value
     */
    UnavailableProductViewBuilder onBind(
        OnModelBoundListener<UnavailableProductView_, ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog.UnavailableProductView.Holder> onModelBoundListener
    );

    /**
     * Set an observer to know when this model is unbound from its view.
     *
     * @param onModelUnboundListener will replace the current value
     */
    UnavailableProductViewBuilder onUnbind(
        OnModelUnboundListener<UnavailableProductView_, ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog.UnavailableProductView.Holder> onModelUnboundListener
    );

    /**
     * Set an observer to know when this model's view visibility state has changed.
     *
     * @param onModelVisibilityStateChangedListener will replace the current value
     */
    UnavailableProductViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<UnavailableProductView_, ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog.UnavailableProductView.Holder> onModelVisibilityStateChangedListener
    );

    /**
     * Set an observer to know when this model's view visibility has changed.
     *
     * @param onModelVisibilityChangedListener will replace the current value
     */
    UnavailableProductViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<UnavailableProductView_, ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog.UnavailableProductView.Holder> onModelVisibilityChangedListener
    );

    /**
     * Each of these four text setters accepts null, which is also the value after reset in the
     * generated model. All four take part in equals and hashCode there, so changing any of them
     * makes the model unequal to its earlier copy.
     */
    UnavailableProductViewBuilder image(@org.jetbrains.annotations.Nullable java.lang.String image);

    UnavailableProductViewBuilder name(@org.jetbrains.annotations.Nullable java.lang.String name);

    UnavailableProductViewBuilder price(@org.jetbrains.annotations.Nullable java.lang.String price);

    UnavailableProductViewBuilder subtotal(@org.jetbrains.annotations.Nullable java.lang.String subtotal);

    /**
     * Set the layout for this model.
     */
    UnavailableProductViewBuilder layout(@LayoutRes int layoutRes);

    /**
     * Like every setter here, this returns the builder so calls can be chained in one expression.
     */
    UnavailableProductViewBuilder spanSizeOverride(@androidx.annotation.Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Set a stable id for this model
     */
    UnavailableProductViewBuilder id(@Nullable java.lang.CharSequence key);

    /**
     * Set a stable, unique id for this model
     */
    UnavailableProductViewBuilder id(long id1, long id2);

    /**
     * Set a stable, unique id for this model
     */
    UnavailableProductViewBuilder id(long id);

    /**
     * Set a stable id for this model
     */
    UnavailableProductViewBuilder id(@androidx.annotation.Nullable java.lang.Number... ids);

    /**
     * Set a stable id for this model
     */
    UnavailableProductViewBuilder id(
        @androidx.annotation.Nullable java.lang.CharSequence key,
        @androidx.annotation.Nullable java.lang.CharSequence... other
    );

    /**
     * Set a stable id for this model
     */
    UnavailableProductViewBuilder id(
        @androidx.annotation.Nullable java.lang.CharSequence key,
        long id
    );
}

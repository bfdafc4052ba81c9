package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.list.model;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodeScreen;

/**
 * A builder interface to be implemented by the generated {@link CardQrcode4x4ModelViewModel_}.
 */
public interface CardQrcode4x4ModelViewModelBuilder {

    /**
     * @param listener Called when the {@link CardQrcode4x4ModelView} is bound.
     * @return this builder to chain more calls
     */
    CardQrcode4x4ModelViewModelBuilder onBind(
            OnModelBoundListener<CardQrcode4x4ModelViewModel_, CardQrcode4x4ModelView> listener
    );
        
    /**
     * @param listener Called when the {@link CardQrcode4x4ModelView} is unbound.
     * @return this builder to chain more calls
     */
    CardQrcode4x4ModelViewModelBuilder onUnbind(
            OnModelUnboundListener<CardQrcode4x4ModelViewModel_, CardQrcode4x4ModelView> listener
    );
        
    /**
     * @param listener Called when the visibility state of the {@link CardQrcode4x4ModelView} changes.
     * @return this builder to chain more calls
     */
    CardQrcode4x4ModelViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CardQrcode4x4ModelViewModel_, CardQrcode4x4ModelView> 
            listener
    );
        
    /**
     * @param listener Called when the visible part of the {@link CardQrcode4x4ModelView} changes.
     * @return this builder to chain more calls
     */
    CardQrcode4x4ModelViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<CardQrcode4x4ModelViewModel_, CardQrcode4x4ModelView> 
            listener
    );

    /**
     * Sets the listener called when the view is clicked.
     *
     * @param v The listener, or null to clear it.
     */
    CardQrcode4x4ModelViewModelBuilder clickListener(@org.jetbrains.annotations.Nullable OnModelClickListener<CardQrcode4x4ModelViewModel_, CardQrcode4x4ModelView> v);

    /**
     * Sets the listener called when the view is clicked.
     *
     * @param v The listener, or null to clear it.
     */
    CardQrcode4x4ModelViewModelBuilder clickListener(@org.jetbrains.annotations.Nullable View.OnClickListener v);

    /**
     * Each id overload reduces its arguments to a single model id. Ids must be unique and stable
     * among models shown together, because Epoxy uses them to diff the list.
     */
    CardQrcode4x4ModelViewModelBuilder id(long id);

    CardQrcode4x4ModelViewModelBuilder id(@Nullable CharSequence key);

    CardQrcode4x4ModelViewModelBuilder id(long id1, long id2);

    CardQrcode4x4ModelViewModelBuilder id(@Nullable CharSequence key, long id);

    CardQrcode4x4ModelViewModelBuilder id(@Nullable Number... ids);

    CardQrcode4x4ModelViewModelBuilder id(
            @Nullable CharSequence key,
            @Nullable CharSequence... otherKeys);

    /**
     * Each text prop can be set from a CharSequence, a string resource, or a formatted string
     * resource. All forms set the same prop.
     */
    CardQrcode4x4ModelViewModelBuilder qrTitle(@Nullable CharSequence qrTitle);

    CardQrcode4x4ModelViewModelBuilder qrTitle(@StringRes int qrTitleStringRes);

    CardQrcode4x4ModelViewModelBuilder qrTitle(@StringRes int qrTitleStringRes,
            Object... formatArgs);

    /**
     * Picks the plural form of the resource that matches quantity, then fills in formatArgs. For
     * example, quantity 1 and quantity 5 can select different wordings.
     */
    CardQrcode4x4ModelViewModelBuilder qrTitleQuantityRes(@PluralsRes int qrTitleStringRes,
            int quantity,
            Object... formatArgs);

    CardQrcode4x4ModelViewModelBuilder qrDescription(@Nullable CharSequence qrDescription);

    CardQrcode4x4ModelViewModelBuilder qrDescription(@StringRes int qrDescriptionStringRes);

    CardQrcode4x4ModelViewModelBuilder qrDescription(@StringRes int qrDescriptionStringRes,
            Object... formatArgs);

    CardQrcode4x4ModelViewModelBuilder qrDescriptionQuantityRes(
            @PluralsRes int qrDescriptionStringRes, int quantity,
            Object... formatArgs);

    CardQrcode4x4ModelViewModelBuilder buttonText(@Nullable CharSequence buttonText);

    CardQrcode4x4ModelViewModelBuilder buttonText(@StringRes int buttonTextStringRes);

    CardQrcode4x4ModelViewModelBuilder buttonText(@StringRes int buttonTextStringRes,
            Object... formatArgs);

    CardQrcode4x4ModelViewModelBuilder buttonTextQuantityRes(@PluralsRes int buttonTextStringRes,
            int quantity,
            Object... formatArgs);

    /**
     * Takes a nullable Boolean, so null is accepted as a value distinct from false.
     */
    CardQrcode4x4ModelViewModelBuilder invalidQr(@org.jetbrains.annotations.Nullable Boolean invalidQr);

    CardQrcode4x4ModelViewModelBuilder invalidBannerText(
            @Nullable CharSequence invalidBannerText);

    CardQrcode4x4ModelViewModelBuilder invalidBannerText(@StringRes int invalidBannerTextStringRes);

    CardQrcode4x4ModelViewModelBuilder invalidBannerText(@StringRes int invalidBannerTextStringRes,
            Object... formatArgs);

    CardQrcode4x4ModelViewModelBuilder invalidBannerTextQuantityRes(
            @PluralsRes int invalidBannerTextStringRes, int quantity,
            Object... formatArgs);

    /**
     * codeType is annotated NotNull, unlike the nullable props above, so a non-null value must be
     * passed.
     */
    CardQrcode4x4ModelViewModelBuilder codeType(@NotNull QrCodeScreen.CodeType codeType);

    /**
     * Overrides this model's span size in a grid layout. Passing null falls back to the model's
     * default span size.
     */
    CardQrcode4x4ModelViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

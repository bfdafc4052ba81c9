/*
 * Declares the chainable builder calls for a selectable-element row model: an optional asterisk
 * flag, a title and hint that must not be null, an optional value and start logo drawable, and a
 * button click handler in two forms. The remaining calls set the row's id, span size and lifecycle
 * listeners. Every call returns the builder, so settings can be chained.
 */
package go.ordering.list.model;

import android.view.View;

import androidx.annotation.DrawableRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OrderCreationSelectableElementModelViewModelBuilder {

    /**
     * Boxed Boolean, so null is accepted in addition to true and false.
     */
    OrderCreationSelectableElementModelViewModelBuilder asteriskMark(@Nullable Boolean asteriskMark
    );

    /**
     * Because both overloads take a single reference parameter, a bare buttonClickListener(null)
     * does not compile; the null has to be cast to one of the two listener types.
     */
    OrderCreationSelectableElementModelViewModelBuilder buttonClickListener(@Nullable View.OnClickListener clickListener
    );

    /**
     * This form takes a listener typed on the model and view classes named in its generic
     * parameters, rather than a plain View listener.
     */
    OrderCreationSelectableElementModelViewModelBuilder buttonClickListener(
        @Nullable OnModelClickListener<OrderCreationSelectableElementModelViewModel_, OrderCreationSelectableElementModelView> clickListener
    );

    OrderCreationSelectableElementModelViewModelBuilder hint(@NotNull String hint);

    OrderCreationSelectableElementModelViewModelBuilder title(@NotNull String title);

    OrderCreationSelectableElementModelViewModelBuilder value(@Nullable String value);

    /**
     * Nullable Integer marked as a drawable resource, so null is a valid argument alongside a
     * resource id.
     */
    OrderCreationSelectableElementModelViewModelBuilder logoDrawableStart(@DrawableRes @Nullable
            Integer logoDrawableStart);

    /**
     * The id overloads build the row's identity from one or two longs, a key with further keys or
     * with a long, or a list of numbers.
     */
    OrderCreationSelectableElementModelViewModelBuilder id(long id);

    OrderCreationSelectableElementModelViewModelBuilder id(long id1, long id2);

    OrderCreationSelectableElementModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    OrderCreationSelectableElementModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    OrderCreationSelectableElementModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable
            CharSequence... otherKeys);

    OrderCreationSelectableElementModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

    OrderCreationSelectableElementModelViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    OrderCreationSelectableElementModelViewModelBuilder onBind(
            OnModelBoundListener<OrderCreationSelectableElementModelViewModel_, OrderCreationSelectableElementModelView> listener
    );

    OrderCreationSelectableElementModelViewModelBuilder onUnbind(
            OnModelUnboundListener<OrderCreationSelectableElementModelViewModel_, OrderCreationSelectableElementModelView> listener
    );

    OrderCreationSelectableElementModelViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<OrderCreationSelectableElementModelViewModel_, OrderCreationSelectableElementModelView> listener
    );

    OrderCreationSelectableElementModelViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<OrderCreationSelectableElementModelViewModel_, OrderCreationSelectableElementModelView> listener
    );
}

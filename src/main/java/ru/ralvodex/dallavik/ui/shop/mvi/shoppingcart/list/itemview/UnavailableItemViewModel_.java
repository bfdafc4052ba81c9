/*
 * Describes one unavailable cart item for an Epoxy-driven list: fluent setters store a name,
 * price, subtotal, image URL, swipe-menu state and a keyed listener, and `bind` copies them onto
 * an `UnavailableItemView` built in code. `requiredFlags` records which mandatory setters have
 * run, and `addTo` refuses the model unless name, price and subtotal are all present. Each setter
 * calls `onMutation` so the base class can notice changes, and the pre-bind and post-bind hooks
 * check that nothing changed after the model was added to a controller. When a previous model of
 * the same type is supplied, only the values that differ are pushed to the view.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.ShoppingCartEpoxyController;

/**
 * Instances are filled through chained setters and handed to an `EpoxyController`; fields are
 * public but should be changed only through the setters so that flags and mutation checks stay
 * consistent.
 */
public class UnavailableItemViewModel_ extends EpoxyModel<UnavailableItemView>
        implements GeneratedModel<UnavailableItemView>, UnavailableItemViewModelBuilder {
    /**
     * The four lifecycle listeners are optional; `equals` and `hashCode` consider only whether
     * each is set, not which instance it is.
     */
    public OnModelBoundListener<UnavailableItemViewModel_, UnavailableItemView> onBindListener;
    public OnModelUnboundListener<UnavailableItemViewModel_, UnavailableItemView>
            onUnbindListener;
    public OnModelVisibilityStateChangedListener<UnavailableItemViewModel_, UnavailableItemView>
            onVisibilityStateChangedListener;
    public OnModelVisibilityChangedListener<UnavailableItemViewModel_, UnavailableItemView>
            onVisibilityChangedListener;
    /**
     * Bit 2 marks name, bit 3 price, bit 4 subtotal; no other bit is set in this class, and the
     * constructor argument is only an initial size.
     */
    public final BitSet requiredFlags = new BitSet(6);
    @Nullable
    public String itemImageUrl_String = null;
    @Nullable
    public ShoppingCartEpoxyController.KeyedUnavailableProductListener
            unavailableItemListener_KeyedUnavailableProductListener = null;
    /**
     * Marked not-null but starts as null until `name` is called; the same holds for price and
     * subtotal.
     */
    @NotNull
    public String name_String;
    @NotNull
    public String price_String;
    @NotNull
    public String subtotal_String;
    @Nullable
    public SwipeMenuVisible swipeMenuVisible_SwipeMenuVisible = null;

    @Override
    public void addTo(EpoxyController controller) {
        // The required-value checks run after the base class has handled the add, so a missing
        // value is reported at the moment the model is added to the controller.
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Checks run in the order name, subtotal, price, so when several are missing only the
        // first missing one is named in the exception.
        if (!requiredFlags.get(2)) {
            throw new IllegalStateException("A value is required for setName");
        }
        if (!requiredFlags.get(4)) {
            throw new IllegalStateException("A value is required for setSubtotal");
        }
        if (!requiredFlags.get(3)) {
            throw new IllegalStateException("A value is required for setPrice");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof UnavailableItemViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        UnavailableItemViewModel_ that = (UnavailableItemViewModel_) o;
        // Listener fields are compared only by presence, so replacing one non-null listener with
        // another leaves two models equal and causes no rebind.
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        if (itemImageUrl_String != null ? !itemImageUrl_String.equals(that.itemImageUrl_String) : that.itemImageUrl_String != null) {
            return false;
        }
        // The keyed listener, unlike the lifecycle listeners, is compared by its own `equals`, so
        // a new listener instance that is not equal marks the model as changed.
        if (unavailableItemListener_KeyedUnavailableProductListener != null ? !unavailableItemListener_KeyedUnavailableProductListener.equals(that.unavailableItemListener_KeyedUnavailableProductListener) : that.unavailableItemListener_KeyedUnavailableProductListener != null) {
            return false;
        }
        if (name_String != null ? !name_String.equals(that.name_String) : that.name_String != null) {
            return false;
        }
        if (price_String != null ? !price_String.equals(that.price_String) : that.price_String != null) {
            return false;
        }
        if (subtotal_String != null ? !subtotal_String.equals(that.subtotal_String) : that.subtotal_String != null) {
            return false;
        }
        if (swipeMenuVisible_SwipeMenuVisible != null ? !swipeMenuVisible_SwipeMenuVisible.equals(that.swipeMenuVisible_SwipeMenuVisible) : that.swipeMenuVisible_SwipeMenuVisible != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields and the same presence-only treatment of listeners as `equals`,
        // which keeps equal models at equal hash codes; each set listener adds 1 at its position
        // in the 31-multiplier chain.
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (itemImageUrl_String != null ? itemImageUrl_String.hashCode() : 0);
        result = 31 * result + (unavailableItemListener_KeyedUnavailableProductListener != null ? unavailableItemListener_KeyedUnavailableProductListener.hashCode() : 0);
        result = 31 * result + (name_String != null ? name_String.hashCode() : 0);
        result = 31 * result + (price_String != null ? price_String.hashCode() : 0);
        result = 31 * result + (subtotal_String != null ? subtotal_String.hashCode() : 0);
        result = 31 * result + (swipeMenuVisible_SwipeMenuVisible != null ? swipeMenuVisible_SwipeMenuVisible.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The four lifecycle listeners are left out of the text; the base class's description is
        // appended after the closing brace.
        return "UnavailableItemViewModel_{" +
                "itemImageUrl_String=" + itemImageUrl_String +
                ", unavailableItemListener_KeyedUnavailableProductListener=" + unavailableItemListener_KeyedUnavailableProductListener +
                ", name_String=" + name_String +
                ", price_String=" + price_String +
                ", subtotal_String=" + subtotal_String +
                ", swipeMenuVisible_SwipeMenuVisible=" + swipeMenuVisible_SwipeMenuVisible +
                "}" +
                super.toString();
    }

    @Override
    public UnavailableItemView buildView(ViewGroup parent) {
        // The view is built in code rather than inflated, which is why the layout-resource methods
        // below throw.
        UnavailableItemView v = new UnavailableItemView(parent.getContext());
        // Full parent width and content height, so each item fills one row.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(UnavailableItemView object, int position) {
        // The listener runs before the validation, so a listener that mutates the model is caught
        // by the check that follows.
        if (onBindListener != null) {
            onBindListener.onModelBound(this, object, position);
        }
        // Detects changes made to the model while it was being bound, including changes made by
        // the bind listener.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final UnavailableItemView object,
            final int position) {
        // Detects setter calls made after the model was added to the controller but before it was
        // bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public UnavailableItemViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public UnavailableItemViewModel_ itemImageUrl(@Nullable String itemImageUrl) {
        onMutation();
        this.itemImageUrl_String = itemImageUrl;
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Any caller that asks for a layout id gets an exception, because there is no layout
        // resource for this view.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public UnavailableItemViewModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public UnavailableItemViewModel_ name(@NotNull String name) {
        // The null check comes before the flag and the mutation call, so a rejected null leaves
        // the model exactly as it was.
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        // Marks name as supplied; `addTo` reads this bit.
        requiredFlags.set(2);
        onMutation();
        this.name_String = name;
        return this;
    }

    @Override
    public UnavailableItemViewModel_ onBind(OnModelBoundListener<UnavailableItemViewModel_, UnavailableItemView> listener) {
        onMutation();
        this.onBindListener = listener;
        return this;
    }

    @Override
    public UnavailableItemViewModel_ onUnbind(OnModelUnboundListener<UnavailableItemViewModel_, UnavailableItemView> listener) {
        onMutation();
        this.onUnbindListener = listener;
        return this;
    }

    @Override
    public UnavailableItemViewModel_ price(@NotNull String price) {
        if (price == null) {
            throw new IllegalArgumentException("price cannot be null");
        }
        // Marks price as supplied for the `addTo` check.
        requiredFlags.set(3);
        onMutation();
        this.price_String = price;
        return this;
    }

    /**
     * Returns the model to its empty state; clearing `requiredFlags` means `addTo` throws again
     * until name, price and subtotal are set anew.
     */
    @Override
    public UnavailableItemViewModel_ reset() {
        this.onBindListener = null;
        this.onUnbindListener = null;
        this.onVisibilityStateChangedListener = null;
        this.onVisibilityChangedListener = null;
        requiredFlags.clear();
        this.itemImageUrl_String = null;
        this.unavailableItemListener_KeyedUnavailableProductListener = null;
        this.name_String = null;
        this.price_String = null;
        this.subtotal_String = null;
        this.swipeMenuVisible_SwipeMenuVisible = null;
        // The base reset runs last, after the fields of this class have been cleared.
        super.reset();
        return this;
    }

    @Override
    public UnavailableItemViewModel_ subtotal(@NotNull String subtotal) {
        if (subtotal == null) {
            throw new IllegalArgumentException("subtotal cannot be null");
        }
        // Marks subtotal as supplied for the `addTo` check.
        requiredFlags.set(4);
        onMutation();
        this.subtotal_String = subtotal;
        return this;
    }

    @Override
    public UnavailableItemViewModel_ swipeMenuVisible(@Nullable SwipeMenuVisible swipeMenuVisible) {
        onMutation();
        this.swipeMenuVisible_SwipeMenuVisible = swipeMenuVisible;
        return this;
    }

    @Override
    public UnavailableItemViewModel_ unavailableItemListener(@Nullable ShoppingCartEpoxyController.KeyedUnavailableProductListener unavailableItemListener) {
        onMutation();
        this.unavailableItemListener_KeyedUnavailableProductListener = unavailableItemListener;
        return this;
    }

    @Override
    public void unbind(UnavailableItemView object) {
        // The unbind listener still sees the view with its bound values, because `clear` runs only
        // after the listener returns.
        super.unbind(object);
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, object);
        }
        // Resets the view's shown state so a recycled view does not keep this item's values.
        object.clear();
    }

    @Override
    public void bind(UnavailableItemView object) {
        super.bind(object);
        object.setName(name_String);
        object.setSubtotal(subtotal_String);
        object.setSwipeMenuVisible(swipeMenuVisible_SwipeMenuVisible);
        object.setUnavailableItemListener(unavailableItemListener_KeyedUnavailableProductListener);
        object.setPrice(price_String);
        object.setItemImageUrl(itemImageUrl_String);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, UnavailableItemView object) {
        // The caller's listener is notified before the base class handles the visibility change;
        // the same order is used for visibility state below.
        if (onVisibilityChangedListener != null) {
            onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, UnavailableItemView object) {
        if (onVisibilityStateChangedListener != null) {
            onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public UnavailableItemViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public UnavailableItemViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * Getters return the stored value as is; for example, `name()` returns null if `name` was
     * never called or after `reset`.
     */
    @Nullable
    public String itemImageUrl() {
        return this.itemImageUrl_String;
    }

    @Override
    public UnavailableItemViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Nullable
    public SwipeMenuVisible swipeMenuVisible() {
        return this.swipeMenuVisible_SwipeMenuVisible;
    }

    @Override
    public int getViewType() {
        // Every model of this class reports the same view type.
        return 0;
    }

    @Nullable
    public ShoppingCartEpoxyController.KeyedUnavailableProductListener unavailableItemListener() {
        return this.unavailableItemListener_KeyedUnavailableProductListener;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes the whole row in a grid; for example, with a total span count of 3, the item spans
        // all 3 columns.
        return totalSpanCount;
    }

    @NotNull
    public String name() {
        return this.name_String;
    }

    @Override
    public UnavailableItemViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<UnavailableItemViewModel_, UnavailableItemView> listener) {
        onMutation();
        this.onVisibilityChangedListener = listener;
        return this;
    }

    @Override
    public UnavailableItemViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<UnavailableItemViewModel_, UnavailableItemView> listener) {
        onMutation();
        this.onVisibilityStateChangedListener = listener;
        return this;
    }

    @NotNull
    public String price() {
        return this.price_String;
    }

    @NotNull
    public String subtotal() {
        return this.subtotal_String;
    }

    /**
     * Partial bind used when the same position is rebound with a new model: each setter on the
     * view is called only for a field whose value differs from `previousModel`.
     */
    @Override
    public void bind(UnavailableItemView object, EpoxyModel previousModel) {
        // If the previous model is of another type there is nothing to compare against, so the
        // full bind is used.
        if (!(previousModel instanceof UnavailableItemViewModel_)) {
            bind(object);
            return;
        }
        UnavailableItemViewModel_ that = (UnavailableItemViewModel_) previousModel;
        // The base bind runs first, as in the full bind.
        super.bind(object);
        // Example: if only the price changes from "10" to "12", only `setPrice` runs; name,
        // subtotal, swipe state, listener and image URL stay as they are on the view.
        if (name_String != null ? !name_String.equals(that.name_String) : that.name_String != null) {
            object.setName(name_String);
        }
        if (subtotal_String != null ? !subtotal_String.equals(that.subtotal_String) : that.subtotal_String != null) {
            object.setSubtotal(subtotal_String);
        }
        if (swipeMenuVisible_SwipeMenuVisible != null ? !swipeMenuVisible_SwipeMenuVisible.equals(that.swipeMenuVisible_SwipeMenuVisible) : that.swipeMenuVisible_SwipeMenuVisible != null) {
            object.setSwipeMenuVisible(swipeMenuVisible_SwipeMenuVisible);
        }
        if (unavailableItemListener_KeyedUnavailableProductListener != null ? !unavailableItemListener_KeyedUnavailableProductListener.equals(that.unavailableItemListener_KeyedUnavailableProductListener) : that.unavailableItemListener_KeyedUnavailableProductListener != null) {
            object.setUnavailableItemListener(unavailableItemListener_KeyedUnavailableProductListener);
        }
        if (price_String != null ? !price_String.equals(that.price_String) : that.price_String != null) {
            object.setPrice(price_String);
        }
        if (itemImageUrl_String != null ? !itemImageUrl_String.equals(that.itemImageUrl_String) : that.itemImageUrl_String != null) {
            object.setItemImageUrl(itemImageUrl_String);
        }
    }

    @Override
    public UnavailableItemViewModel_ id(long id) {
        // The `id` overloads pass the key to the base class and return this model, so ids can be
        // set in the same setter chain.
        super.id(id);
        return this;
    }

    @Override
    public UnavailableItemViewModel_ id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public UnavailableItemViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public UnavailableItemViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public UnavailableItemViewModel_ id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public UnavailableItemViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }
}

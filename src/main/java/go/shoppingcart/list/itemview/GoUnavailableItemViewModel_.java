/*
 * Describes one unavailable shopping-cart row for an Epoxy list. Callers fill its fields through
 * chained setters that return the same model, add it to an EpoxyController, and Epoxy later builds
 * a GoUnavailableItemView in code and copies the fields onto it. The name is the only required
 * field: bit 2 of setFlags records that it was set, and addTo checks that bit. On a rebind against
 * an earlier model of this class, only the fields that changed are pushed to the view, and
 * unbinding clears the view. equals and hashCode compare the data fields by value but the four
 * Epoxy callback fields only by whether each is present.
 */
package go.shoppingcart.list.itemview;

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
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview.SwipeMenuVisible;

public class GoUnavailableItemViewModel_ extends EpoxyModel<GoUnavailableItemView> implements GeneratedModel<GoUnavailableItemView>, GoUnavailableItemViewModelBuilder {
    public OnModelBoundListener<GoUnavailableItemViewModel_, GoUnavailableItemView> onBindListener_epoxyGeneratedModel;
    public OnModelUnboundListener<GoUnavailableItemViewModel_, GoUnavailableItemView> onUnbindListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<GoUnavailableItemViewModel_, GoUnavailableItemView> visibilityStateListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<GoUnavailableItemViewModel_, GoUnavailableItemView> visibilityListener_epoxyGeneratedModel;
    /**
     * Only bit 2 is used in this class: name(...) sets it, addTo reads it, and reset clears it.
     */
    public final BitSet setFlags = new BitSet(7);
    @Nullable
    public String itemImageUrl_String;
    @Nullable
    public ShoppingCartEpoxyController.KeyedUnavailableProductListener unavailableItemListener_KeyedUnavailableProductListener;
    /**
     * The field is declared not-null but holds null until name(...) runs, which is why addTo
     * checks the flag rather than the field.
     */
    @NotNull
    public String name_String;
    @Nullable
    public String productUnit_String;
    @Nullable
    public String price_String;
    /**
     * Defaults to false, and reset returns it to false, so an unset model always binds in
     * non-extended mode.
     */
    public boolean extendedMode_Boolean;
    @Nullable
    public SwipeMenuVisible swipeMenuVisible_SwipeMenuVisible;

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Views come from buildView, so no layout resource exists, and any caller that asks for
        // one gets this exception.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getViewType() {
        // Every instance returns the same constant, so all rows built by this model report one
        // shared view type.
        return 0;
    }

    @Override
    public GoUnavailableItemViewModel_ itemImageUrl(@Nullable String itemImageUrl) {
        // Each setter calls onMutation before it writes the field; this one accepts null, which
        // bind passes straight to the view.
        onMutation();
        this.itemImageUrl_String = itemImageUrl;
        return this;
    }


    @Nullable
    public String itemImageUrl() {
        return itemImageUrl_String;
    }

    @Override
    public GoUnavailableItemViewModel_ unavailableItemListener(
            @Nullable ShoppingCartEpoxyController.KeyedUnavailableProductListener unavailableItemListener) {
        // The listener is stored as given, and bind(view, previous) reattaches it whenever it is
        // not equal to the previous model's listener.
        onMutation();
        this.unavailableItemListener_KeyedUnavailableProductListener = unavailableItemListener;
        return this;
    }


    @Nullable
    public ShoppingCartEpoxyController.KeyedUnavailableProductListener unavailableItemListener() {
        return unavailableItemListener_KeyedUnavailableProductListener;
    }

    @Override
    public GoUnavailableItemViewModel_ name(@NotNull String name) {
        // The not-null annotation is not checked at run time, so a null is rejected here by hand,
        // before the flag is touched. A rejected call leaves both setFlags and name_String
        // unchanged.
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        // This records that a name was supplied, and addTo later requires it; an empty string
        // still counts as set.
        setFlags.set(2);
        onMutation();
        this.name_String = name;
        return this;
    }

    @NotNull
    public String name() {
        return name_String;
    }

    @Override
    public GoUnavailableItemViewModel_ productUnit(@Nullable String productUnit) {
        onMutation();
        this.productUnit_String = productUnit;
        return this;
    }


    @Nullable
    public String productUnit() {
        return productUnit_String;
    }

    @Override
    public GoUnavailableItemViewModel_ price(@Nullable String price) {
        onMutation();
        this.price_String = price;
        return this;
    }


    @Nullable
    public String price() {
        return price_String;
    }

    @Override
    public GoUnavailableItemViewModel_ extendedMode(boolean extendedMode) {
        onMutation();
        this.extendedMode_Boolean = extendedMode;
        return this;
    }


    public boolean extendedMode() {
        return extendedMode_Boolean;
    }

    @Override
    public GoUnavailableItemViewModel_ swipeMenuVisible(@Nullable SwipeMenuVisible swipeMenuVisible) {
        onMutation();
        this.swipeMenuVisible_SwipeMenuVisible = swipeMenuVisible;
        return this;
    }


    @Nullable
    public SwipeMenuVisible swipeMenuVisible() {
        return swipeMenuVisible_SwipeMenuVisible;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The model is handed to the controller before the name check, so a missing name surfaces
        // as an exception during the controller's build, after the add has run.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!setFlags.get(2)) {
            throw new IllegalStateException("A value is required for setName");
        }
    }


    @Override
    public GoUnavailableItemView buildView(ViewGroup parent) {
        // The view is built in code from the parent's context and takes the full row width with
        // content height, using margin-aware layout params.
        GoUnavailableItemView v = new GoUnavailableItemView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void bind(GoUnavailableItemView object) {
        // A full bind calls every view setter, passing nulls as well, so a recycled view keeps no
        // values from its previous row.
        super.bind(object);
        object.setName(name_String);
        object.setProductUnit(productUnit_String);
        object.setExtendedMode(extendedMode_Boolean);
        object.setSwipeMenuVisible(swipeMenuVisible_SwipeMenuVisible);
        object.setUnavailableItemListener(unavailableItemListener_KeyedUnavailableProductListener);
        object.setPrice(price_String);
        object.setItemImageUrl(itemImageUrl_String);
    }

    @Override
    public void bind(GoUnavailableItemView object, EpoxyModel previousModel) {
        // Without an earlier model of this class there is nothing to compare against, so the full
        // bind runs instead.
        if (!(previousModel instanceof GoUnavailableItemViewModel_)) {
            bind(object);
            return;
        }
        GoUnavailableItemViewModel_ that = (GoUnavailableItemViewModel_) previousModel;
        // Calling super.bind rather than bind(object) skips the full copy, so only the fields
        // checked below are written.
        super.bind(object);
        // This is a null-safe inequality test. For example, "Milk" against "Milk" skips the call,
        // while null against "Milk" calls setName(null).
        if (name_String != null ? !name_String.equals(that.name_String) : that.name_String != null) {
            object.setName(name_String);
        }
        if (productUnit_String != null ? !productUnit_String.equals(that.productUnit_String) : that.productUnit_String != null) {
            object.setProductUnit(productUnit_String);
        }
        if (extendedMode_Boolean != that.extendedMode_Boolean) {
            object.setExtendedMode(extendedMode_Boolean);
        }
        if (swipeMenuVisible_SwipeMenuVisible != null ? !swipeMenuVisible_SwipeMenuVisible.equals(that.swipeMenuVisible_SwipeMenuVisible) : that.swipeMenuVisible_SwipeMenuVisible != null) {
            object.setSwipeMenuVisible(swipeMenuVisible_SwipeMenuVisible);
        }
        // The listener is compared with equals, so a new instance that is not equal to the old one
        // is attached again, even if it behaves the same.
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
    public void unbind(GoUnavailableItemView object) {
        super.unbind(object);
        // The user callback runs before clear, so it still sees the view holding this model's
        // data.
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Clearing the view on every unbind stops the next model bound to it from inheriting stale
        // content.
        object.clear();
    }

    @Override
    public GoUnavailableItemViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public GoUnavailableItemViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public GoUnavailableItemViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public GoUnavailableItemViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public GoUnavailableItemViewModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public GoUnavailableItemViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public GoUnavailableItemViewModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public GoUnavailableItemViewModel_ id(@Nullable CharSequence key1,
            @Nullable CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public GoUnavailableItemViewModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public GoUnavailableItemViewModel_ layout(@LayoutRes int layoutRes) {
        // Views are created programmatically, so setting a layout resource is refused for every
        // argument.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public GoUnavailableItemViewModel_ onBind(
            OnModelBoundListener<GoUnavailableItemViewModel_, GoUnavailableItemView> listener) {
        // Epoxy callback setters also call onMutation; equals and hashCode notice only whether the
        // callback is null.
        onMutation();
        this.onBindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public GoUnavailableItemViewModel_ onUnbind(
            OnModelUnboundListener<GoUnavailableItemViewModel_, GoUnavailableItemView> listener) {
        onMutation();
        this.onUnbindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public GoUnavailableItemViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<GoUnavailableItemViewModel_, GoUnavailableItemView> listener) {
        onMutation();
        this.visibilityStateListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public GoUnavailableItemViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<GoUnavailableItemViewModel_, GoUnavailableItemView> listener) {
        onMutation();
        this.visibilityListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, GoUnavailableItemView view) {
        // The registered callback gets the event before the base class handles it.
        if (visibilityStateListener_epoxyGeneratedModel != null) {
            visibilityStateListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, GoUnavailableItemView view) {
        // The four visibility measures are passed through unchanged, in the order the callback
        // declares them.
        if (visibilityListener_epoxyGeneratedModel != null) {
            visibilityListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public GoUnavailableItemViewModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void handlePostBind(GoUnavailableItemView object, int position) {
        // The bind callback runs first, and then the model is checked for changes made during that
        // bind, for example by the callback itself.
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, GoUnavailableItemView object,
            int position) {
        // This guards the gap between addTo and binding, and the position is passed along for the
        // report.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The model always spans the whole row. In a grid with 3 spans it returns 3 for any
        // position or item count.
        return totalSpanCount;
    }

    @Override
    public GoUnavailableItemViewModel_ reset() {
        onBindListener_epoxyGeneratedModel = null;
        onUnbindListener_epoxyGeneratedModel = null;
        visibilityStateListener_epoxyGeneratedModel = null;
        visibilityListener_epoxyGeneratedModel = null;
        // Clearing the flags means a reset model needs name(...) again before addTo will accept
        // it.
        setFlags.clear();
        itemImageUrl_String = null;
        unavailableItemListener_KeyedUnavailableProductListener = null;
        name_String = null;
        productUnit_String = null;
        price_String = null;
        extendedMode_Boolean = false;
        swipeMenuVisible_SwipeMenuVisible = null;
        // Fields are cleared here before the base class resets its own state, and the same
        // instance is returned for chaining.
        super.reset();
        return this;
    }

    @Override
    public String toString() {
        // The four Epoxy callback fields are left out, and the base class's text is appended after
        // the closing brace.
        return "GoUnavailableItemViewModel_{"
                + "itemImageUrl_String=" + itemImageUrl_String
                + ", unavailableItemListener_KeyedUnavailableProductListener=" + unavailableItemListener_KeyedUnavailableProductListener
                + ", name_String=" + name_String
                + ", productUnit_String=" + productUnit_String
                + ", price_String=" + price_String
                + ", extendedMode_Boolean=" + extendedMode_Boolean
                + ", swipeMenuVisible_SwipeMenuVisible=" + swipeMenuVisible_SwipeMenuVisible
                + "}"
                + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GoUnavailableItemViewModel_)) {
            return false;
        }
        // The base class's comparison runs before any field here, so any difference it finds ends
        // the check early.
        if (!super.equals(o)) {
            return false;
        }
        GoUnavailableItemViewModel_ that = (GoUnavailableItemViewModel_) o;
        // Callbacks are compared only by presence. Two models holding different non-null bind
        // callbacks still count as equal, so changing a callback alone does not make them differ.
        if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((visibilityStateListener_epoxyGeneratedModel == null) != (that.visibilityStateListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((visibilityListener_epoxyGeneratedModel == null) != (that.visibilityListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (itemImageUrl_String != null ? !itemImageUrl_String.equals(that.itemImageUrl_String) : that.itemImageUrl_String != null) {
            return false;
        }
        // Unlike the four Epoxy callbacks, this listener is compared by value, so it takes part
        // fully in change detection.
        if (unavailableItemListener_KeyedUnavailableProductListener != null ? !unavailableItemListener_KeyedUnavailableProductListener.equals(that.unavailableItemListener_KeyedUnavailableProductListener) : that.unavailableItemListener_KeyedUnavailableProductListener != null) {
            return false;
        }
        if (name_String != null ? !name_String.equals(that.name_String) : that.name_String != null) {
            return false;
        }
        if (productUnit_String != null ? !productUnit_String.equals(that.productUnit_String) : that.productUnit_String != null) {
            return false;
        }
        if (price_String != null ? !price_String.equals(that.price_String) : that.price_String != null) {
            return false;
        }
        if (extendedMode_Boolean != that.extendedMode_Boolean) {
            return false;
        }
        if (swipeMenuVisible_SwipeMenuVisible != null ? !swipeMenuVisible_SwipeMenuVisible.equals(that.swipeMenuVisible_SwipeMenuVisible) : that.swipeMenuVisible_SwipeMenuVisible != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The combining starts from the base class's hash, so any state the base class includes
        // also affects this hash.
        int result = super.hashCode();
        // Each callback adds 1 or 0, which keeps the hash consistent with equals comparing only
        // whether the callback is present.
        result = 31 * result + ((onBindListener_epoxyGeneratedModel != null) ? 1 : 0);
        result = 31 * result + ((onUnbindListener_epoxyGeneratedModel != null) ? 1 : 0);
        result = 31 * result + ((visibilityStateListener_epoxyGeneratedModel != null) ? 1 : 0);
        result = 31 * result + ((visibilityListener_epoxyGeneratedModel != null) ? 1 : 0);
        // Null fields add 0, matching the null-safe tests in equals; the order of fields is the
        // same as in equals.
        result = 31 * result + (itemImageUrl_String != null ? itemImageUrl_String.hashCode() : 0);
        result = 31 * result + (unavailableItemListener_KeyedUnavailableProductListener != null ? unavailableItemListener_KeyedUnavailableProductListener.hashCode() : 0);
        result = 31 * result + (name_String != null ? name_String.hashCode() : 0);
        result = 31 * result + (productUnit_String != null ? productUnit_String.hashCode() : 0);
        result = 31 * result + (price_String != null ? price_String.hashCode() : 0);
        // The boolean adds 1 when true and 0 when false before the final field is mixed in.
        result = 31 * result + (extendedMode_Boolean ? 1 : 0);
        result = 31 * result + (swipeMenuVisible_SwipeMenuVisible != null ? swipeMenuVisible_SwipeMenuVisible.hashCode() : 0);
        return result;
    }
}

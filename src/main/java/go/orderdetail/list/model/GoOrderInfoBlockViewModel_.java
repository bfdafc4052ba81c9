/*
 * Holds the data for one order-info row in an Epoxy-driven list and pushes it onto a
 * GoOrderInfoBlockView, which it creates in code rather than from a layout. Setters record values
 * in public fields and mark in assignedFlags which name form was used and whether a description
 * was supplied; addTo refuses a model without a description. On binding, a fresh view receives
 * every field, while rebinding against the previous model for the same row calls only the view
 * setters whose values differ. equals and hashCode cover the same fields, so the base class can
 * both diff models and detect changes made after a model was added.
 */
package go.orderdetail.list.model;

import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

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

public class GoOrderInfoBlockViewModel_ extends EpoxyModel<GoOrderInfoBlockView> implements GeneratedModel<GoOrderInfoBlockView>, GoOrderInfoBlockViewModelBuilder {
    /**
     * Listeners are stored as given, but equals and hashCode only check whether each is null, so
     * replacing one listener with another does not count as a change.
     */
    public OnModelBoundListener<GoOrderInfoBlockViewModel_, GoOrderInfoBlockView> onBindListener_epoxyGeneratedModel;
    public OnModelUnboundListener<GoOrderInfoBlockViewModel_, GoOrderInfoBlockView> onUnbindListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<GoOrderInfoBlockViewModel_, GoOrderInfoBlockView> onVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<GoOrderInfoBlockViewModel_, GoOrderInfoBlockView> onVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Marked not-null, yet it stays null until description() is called and again after reset();
     * addTo rejects the model in that state.
     */
    @NotNull
    public String description;
    /**
     * Holds the string resource form of the name; it is 0 whenever the name was given as text or
     * not given at all.
     */
    @StringRes
    public int nameInt = 0;
    @NotNull
    public String nameString;
    @DrawableRes
    public int iconRes = 0;
    // Bit 0: name set as resource, bit 1: name set as string, bit 2: description set
    public final BitSet assignedFlags = new BitSet(4);

    /**
     * Runs the base add and the debug validation first, then requires that description() was
     * called, throwing IllegalStateException otherwise; name and icon are optional.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedFlags.get(2)) {
            throw new IllegalStateException("A value is required for setDescription");
        }
    }

    @NotNull
    public String nameString() {
        return nameString;
    }

    @NotNull
    public String description() {
        return description;
    }

    @DrawableRes
    public int iconRes() {
        return iconRes;
    }

    @StringRes
    public int nameInt() {
        return nameInt;
    }

    @Override
    public GoOrderInfoBlockViewModel_ description(@NotNull String description) {
        // Rejecting null before touching the flags leaves the model unchanged when the argument is
        // bad.
        if (description == null) {
            throw new IllegalArgumentException("description cannot be null");
        }
        assignedFlags.set(2);
        // Calls onMutation so the base model can catch changes made after the model has been added
        // to a controller; every other setter does the same before writing its field.
        onMutation();
        this.description = description;
        return this;
    }

    @Override
    public GoOrderInfoBlockViewModel_ name(@NotNull String nameString) {
        if (nameString == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        // Setting the text form clears the resource form and its bit, so at most one of bits 0 and
        // 1 is set; for example, name(someRes) followed by name("Fee") leaves nameInt 0,
        // nameString "Fee" and only bit 1 set.
        assignedFlags.set(1);
        assignedFlags.clear(0);
        nameInt = 0;
        onMutation();
        this.nameString = nameString;
        return this;
    }

    @Override
    public GoOrderInfoBlockViewModel_ name(@StringRes int nameInt) {
        // This mirrors the text overload: the resource wins, nameString becomes null and bit 1 is
        // cleared.
        assignedFlags.set(0);
        assignedFlags.clear(1);
        nameString = null;
        onMutation();
        this.nameInt = nameInt;
        return this;
    }

    @Override
    public GoOrderInfoBlockViewModel_ iconRes(@DrawableRes int iconRes) {
        onMutation();
        this.iconRes = iconRes;
        return this;
    }

    @Override
    public GoOrderInfoBlockView buildView(ViewGroup parent) {
        // The view is built from the parent's context, spans the parent's full width and wraps its
        // content in height.
        GoOrderInfoBlockView v = new GoOrderInfoBlockView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final GoOrderInfoBlockView object, final int position) {
        // Compares the model's current state with the state recorded when it was added, and fails
        // if a setter ran in between.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final GoOrderInfoBlockView object, int position) {
        // The bind listener runs after the view setters, and the check that follows catches a
        // listener or bind step that changed this model.
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public GoOrderInfoBlockViewModel_ hide() {
        // hide and show delegate to the base and return this class, so chained calls keep the
        // concrete model type.
        super.hide();
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Both layout methods throw because the view comes from buildView, so any call path that
        // asks for a layout resource fails here.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public GoOrderInfoBlockViewModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public void bind(GoOrderInfoBlockView object, EpoxyModel<?> otherModel) {
        // This partial rebind is used when the same row shows a new model; a previous model of
        // another type gives no basis for diffing, so every property is set.
        if (!(otherModel instanceof GoOrderInfoBlockViewModel_)) {
            bind(object);
            return;
        }
        GoOrderInfoBlockViewModel_ that = (GoOrderInfoBlockViewModel_) otherModel;
        super.bind(object);
        // Name handling depends on which form this model holds. A resource id is pushed only if it
        // differs numerically. Text is pushed if the previous model had no text or different text:
        // previous "Fee" and current "Fee" skips the call, while current "Tax" makes it. With no
        // name here but one before, setName is called with nameInt, which is 0 in that case.
        if (assignedFlags.get(0)) {
            if (nameInt != that.nameInt) {
                object.setName(nameInt);
            }
        } else if (assignedFlags.get(1)) {
            if (that.assignedFlags.get(1)) {
                if ((nameString != null) ? !nameString.equals(that.nameString) : that.nameString != null) {
                    object.setName(nameString);
                }
            } else {
                object.setName(nameString);
            }
        } else if (that.assignedFlags.get(0) || that.assignedFlags.get(1)) {
            object.setName(nameInt);
        }
        // Icon and description are likewise pushed only when they differ from the previous model,
        // and a null description on both sides counts as equal.
        if (iconRes != that.iconRes) {
            object.setIconRes(iconRes);
        }
        if ((description != null) ? !description.equals(that.description) : that.description != null) {
            object.setDescription(description);
        }
    }

    @Override
    public void bind(final GoOrderInfoBlockView object) {
        super.bind(object);
        // A full bind sets every property; with neither name bit set it falls through to the
        // resource overload with nameInt, which is then 0.
        if (assignedFlags.get(0)) {
            object.setName(nameInt);
        } else if (assignedFlags.get(1)) {
            object.setName(nameString);
        } else {
            object.setName(nameInt);
        }
        object.setIconRes(iconRes);
        object.setDescription(description);
    }

    @Override
    public void unbind(GoOrderInfoBlockView object) {
        super.unbind(object);
        // The unbind listener runs after the base unbind and receives the model and the view being
        // released.
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public GoOrderInfoBlockViewModel_ onBind(OnModelBoundListener<GoOrderInfoBlockViewModel_, GoOrderInfoBlockView> listener) {
        onMutation();
        this.onBindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public GoOrderInfoBlockViewModel_ onUnbind(OnModelUnboundListener<GoOrderInfoBlockViewModel_, GoOrderInfoBlockView> listener) {
        onMutation();
        this.onUnbindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public GoOrderInfoBlockViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GoOrderInfoBlockViewModel_, GoOrderInfoBlockView> listener) {
        onMutation();
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public GoOrderInfoBlockViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<GoOrderInfoBlockViewModel_, GoOrderInfoBlockView> listener) {
        onMutation();
        this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, GoOrderInfoBlockView object) {
        // Visibility callbacks reach the stored listener, if there is one, before the base class
        // handles them.
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int offsetHeightPx, int offsetWidthPx, GoOrderInfoBlockView object) {
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, offsetHeightPx, offsetWidthPx);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, offsetHeightPx, offsetWidthPx, object);
    }

    @Override
    public GoOrderInfoBlockViewModel_ reset() {
        // Returns the model to its unset state, flags included, so a reused instance must have
        // description() called again before addTo.
        onBindListener_epoxyGeneratedModel = null;
        onUnbindListener_epoxyGeneratedModel = null;
        onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedFlags.clear();
        nameInt = 0;
        nameString = null;
        description = null;
        iconRes = 0;
        super.reset();
        return this;
    }

    @Override
    public GoOrderInfoBlockViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * Each id overload hands its key to the base class and returns this model so that chains keep
     * the concrete type.
     */
    @Override
    public GoOrderInfoBlockViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public GoOrderInfoBlockViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public GoOrderInfoBlockViewModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public GoOrderInfoBlockViewModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public GoOrderInfoBlockViewModel_ id(@Nullable Number... key) {
        super.id(key);
        return this;
    }

    @Override
    public GoOrderInfoBlockViewModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public GoOrderInfoBlockViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public GoOrderInfoBlockViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes the full row: with a total span count of 3 it returns 3, giving the block a whole
        // row to itself.
        return totalSpanCount;
    }

    @Override
    public boolean equals(Object o) {
        // The base comparison runs first and ends the check on a mismatch; the fields after it are
        // the same ones hashCode mixes in, so equal models hash alike.
        if (o == this) return true;
        if (!(o instanceof GoOrderInfoBlockViewModel_)) return false;
        if (!super.equals(o)) return false;
        GoOrderInfoBlockViewModel_ that = (GoOrderInfoBlockViewModel_) o;
        if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (nameInt != that.nameInt) {
            return false;
        }
        if ((nameString != null) ? !nameString.equals(that.nameString) : that.nameString != null) {
            return false;
        }
        if ((description != null) ? !description.equals(that.description) : that.description != null) {
            return false;
        }
        if (this.iconRes != that.iconRes) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds only 1 or 0, which matches equals looking at presence alone.
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + nameInt;
        result = 31 * result + (nameString != null ? nameString.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + iconRes;
        return result;
    }

    @Override
    public String toString() {
        return "GoOrderInfoBlockViewModel_{" +
                "name_Int=" + nameInt +
                ", name_String=" + nameString +
                ", description_String=" + description +
                ", iconRes_Int=" + iconRes +
                "}" + super.toString();
    }

    @Override
    public int getViewType() {
        // Returns a fixed view type of 0 instead of one derived from a layout, which this class
        // does not supply.
        return 0;
    }
}

/*
 * Builds the Epoxy model for one shop row on top of ShopModel, adding chainable setters, bind and
 * visibility listener hooks, and value-based equals and hashCode. A controller creates a model,
 * sets its fields through the chained setters, and then adds it with addTo. Epoxy then calls
 * handlePreBind, binds the model, and calls handlePostBind; unbind and the visibility callbacks
 * forward to any listeners that are set. The model must not change once it is added: every setter
 * calls onMutation first, and both bind hooks re-check the state so that a late change is reported
 * with a message.
 */
package com.selsalix.ui_price_checker.shop_select;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ShopModel_ extends ShopModel
        implements GeneratedModel<ShopModel.Holder>, ShopModelBuilder {
    /**
     * The four listener fields stay null until the matching on... setter is called; reset clears
     * them, and equals and hashCode only look at whether each one is set.
     */
    public OnModelBoundListener<ShopModel_, ShopModel.Holder> onBindListener_Shop_I_ShopModelBuilder_;

    public OnModelUnboundListener<ShopModel_, ShopModel.Holder> onUnbindListener_Shop_I_ShopModelBuilder_;

    public OnModelVisibilityStateChangedListener<ShopModel_, ShopModel.Holder> onVisibilityStateChangedListener_Shop_I_ShopModelBuilder_;

    public OnModelVisibilityChangedListener<ShopModel_, ShopModel.Holder> onVisibilityChangedListener_Shop_I_ShopModelBuilder_;

    @Override
    public ShopModel.Holder createNewHolder(ViewParent parent) {
        return new ShopModel.Holder();
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ShopModel.Holder object,
            final int position) {
        // Runs before the bind and reports a model that was changed after it was added to the
        // controller; the position is passed along for the report.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ShopModel.Holder object, int position) {
        // The user's bind listener runs after the bind itself, and the state is checked again
        // afterwards, so a listener that changes this model during the bind is reported.
        if (onBindListener_Shop_I_ShopModelBuilder_ != null) {
            onBindListener_Shop_I_ShopModelBuilder_.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(ShopModel.Holder object) {
        // The base unbind runs first, so the listener sees the holder after ShopModel has released
        // it.
        super.unbind(object);
        if (onUnbindListener_Shop_I_ShopModelBuilder_ != null) {
            onUnbindListener_Shop_I_ShopModelBuilder_.onModelUnbound(this, object);
        }
    }

    public ShopModel_ address(@Nullable String address) {
        // onMutation comes before the write so that changing a model after it was added is
        // detected; every field setter below follows the same order.
        onMutation();
        super.setAddress(address);
        return this;
    }

    @Nullable
    public String address() {
        return super.getAddress();
    }

    public ShopModel_ chooseListener(@Nullable Function0<Unit> chooseListener) {
        onMutation();
        super.setChooseListener(chooseListener);
        return this;
    }

    @Nullable
    public Function0<Unit> chooseListener() {
        return super.getChooseListener();
    }

    public ShopModel_ city(@NotNull String city) {
        onMutation();
        super.setCity(city);
        return this;
    }

    @NotNull
    public String city() {
        return super.getCity();
    }

    public ShopModel_ clickListener(@Nullable Function0<Unit> clickListener) {
        onMutation();
        super.setClickListener(clickListener);
        return this;
    }

    @Nullable
    public Function0<Unit> clickListener() {
        return super.getClickListener();
    }

    public ShopModel_ closingTime(@Nullable String closingTime) {
        onMutation();
        super.setClosingTime(closingTime);
        return this;
    }

    @Nullable
    public String closingTime() {
        return super.getClosingTime();
    }

    public ShopModel_ distance(@Nullable String distance) {
        onMutation();
        super.setDistance(distance);
        return this;
    }

    @Nullable
    public String distance() {
        return super.getDistance();
    }

    public ShopModel_ openingTime(@Nullable String openingTime) {
        onMutation();
        super.setOpeningTime(openingTime);
        return this;
    }

    @Nullable
    public String openingTime() {
        return super.getOpeningTime();
    }

    /**
     * Setting a listener counts as a change to the model, like any field setter, because listener
     * presence is part of equals.
     */
    @Override
    public ShopModel_ onBind(
            OnModelBoundListener<ShopModel_, ShopModel.Holder> onBindListener) {
        onMutation();
        this.onBindListener_Shop_I_ShopModelBuilder_ = onBindListener;
        return this;
    }

    @Override
    public ShopModel_ onUnbind(
            OnModelUnboundListener<ShopModel_, ShopModel.Holder> onUnbindListener) {
        onMutation();
        this.onUnbindListener_Shop_I_ShopModelBuilder_ = onUnbindListener;
        return this;
    }

    @Override
    public ShopModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ShopModel_, ShopModel.Holder> onVisibilityStateChanged) {
        onMutation();
        this.onVisibilityStateChangedListener_Shop_I_ShopModelBuilder_ = onVisibilityStateChanged;
        return this;
    }

    @Override
    public ShopModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<ShopModel_, ShopModel.Holder> onVisibilityChanged) {
        onMutation();
        this.onVisibilityChangedListener_Shop_I_ShopModelBuilder_ = onVisibilityChanged;
        return this;
    }

    @Override
    public ShopModel_ reset() {
        // Every field goes back to its default. City becomes "" instead of null because it is
        // declared not-null; super.reset runs last to clear the state the base class keeps.
        this.onBindListener_Shop_I_ShopModelBuilder_ = null;
        this.onUnbindListener_Shop_I_ShopModelBuilder_ = null;
        this.onVisibilityStateChangedListener_Shop_I_ShopModelBuilder_ = null;
        this.onVisibilityChangedListener_Shop_I_ShopModelBuilder_ = null;
        super.setCity("");
        super.setAddress(null);
        super.setDistance(null);
        super.setOpeningTime(null);
        super.setClosingTime(null);
        super.setClickListener(null);
        super.setChooseListener(null);
        super.reset();
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ShopModel.Holder object) {
        // The user's listener runs before the base class handles the same visibility event.
        if (onVisibilityStateChangedListener_Shop_I_ShopModelBuilder_ != null) {
            onVisibilityStateChangedListener_Shop_I_ShopModelBuilder_.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, ShopModel.Holder object) {
        if (onVisibilityChangedListener_Shop_I_ShopModelBuilder_ != null) {
            onVisibilityChangedListener_Shop_I_ShopModelBuilder_.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public ShopModel_ layout(@LayoutRes int layoutRes) {
        // The layout, id, show, hide and spanSizeOverride overrides only call super and return
        // this as ShopModel_, so a chain keeps the subtype and can go on to the shop setters.
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ShopModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ShopModel_ id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ShopModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ShopModel_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ShopModel_ id(@androidx.annotation.Nullable CharSequence key1,
            @androidx.annotation.Nullable CharSequence... key2s) {
        super.id(key1, key2s);
        return this;
    }

    @Override
    public ShopModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ShopModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ShopModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ShopModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public ShopModel_ spanSizeOverride(
            @androidx.annotation.Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // After the normal add, Epoxy runs its debug checks for this model against the controller.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShopModel_)) return false;
        if (!super.equals(o)) return false;
        ShopModel_ that = (ShopModel_) o;
        // Listeners are compared only by whether they are set, not by which object they are.
        // Replacing one bind listener with another therefore does not make two models differ, but
        // adding or removing one does.
        if ((onBindListener_Shop_I_ShopModelBuilder_ == null)
                != (that.onBindListener_Shop_I_ShopModelBuilder_ == null)) {
            return false;
        }
        if ((onUnbindListener_Shop_I_ShopModelBuilder_ == null)
                != (that.onUnbindListener_Shop_I_ShopModelBuilder_ == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_Shop_I_ShopModelBuilder_ == null)
                != (that.onVisibilityStateChangedListener_Shop_I_ShopModelBuilder_ == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_Shop_I_ShopModelBuilder_ == null)
                != (that.onVisibilityChangedListener_Shop_I_ShopModelBuilder_ == null)) {
            return false;
        }
        if (getCity() != null ? !getCity().equals(that.getCity()) : that.getCity() != null) {
            return false;
        }
        if (getAddress() != null ? !getAddress().equals(that.getAddress()) : that.getAddress() != null) {
            return false;
        }
        if (getDistance() != null ? !getDistance().equals(that.getDistance()) : that.getDistance() != null) {
            return false;
        }
        if (getOpeningTime() != null ? !getOpeningTime().equals(that.getOpeningTime()) : that.getOpeningTime() != null) {
            return false;
        }
        if (getClosingTime() != null ? !getClosingTime().equals(that.getClosingTime()) : that.getClosingTime() != null) {
            return false;
        }
        // The click and choose callbacks are compared with their own equals. A newly created
        // callback object that does not override equals makes the model count as changed, even
        // when it does the same thing.
        if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
            return false;
        }
        //noinspection RedundantIfStatement
        if (getChooseListener() != null ? !getChooseListener().equals(that.getChooseListener()) : that.getChooseListener() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Listener fields add 1 if set and 0 if not, so they match the presence-only test in
        // equals. For example, from a super hash h with only the bind listener set, the result
        // after the four listener steps is 31*(31*(31*(31h+1)+0)+0)+0.
        result = 31 * result + (onBindListener_Shop_I_ShopModelBuilder_ != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_Shop_I_ShopModelBuilder_ != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_Shop_I_ShopModelBuilder_ != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_Shop_I_ShopModelBuilder_ != null ? 1 : 0);
        result = 31 * result + (getCity() != null ? getCity().hashCode() : 0);
        result = 31 * result + (getAddress() != null ? getAddress().hashCode() : 0);
        result = 31 * result + (getDistance() != null ? getDistance().hashCode() : 0);
        result = 31 * result + (getOpeningTime() != null ? getOpeningTime().hashCode() : 0);
        result = 31 * result + (getClosingTime() != null ? getClosingTime().hashCode() : 0);
        result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
        result = 31 * result + (getChooseListener() != null ? getChooseListener().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The listeners and callbacks are left out of the text; the base class's string is
        // appended after the closing brace.
        return "ShopModel_{" +
                "city=" + getCity() +
                ", address=" + getAddress() +
                ", distance=" + getDistance() +
                ", openingTime=" + getOpeningTime() +
                ", closingTime=" + getClosingTime() +
                "}" + super.toString();
    }
}

/*
 * Epoxy model for a coupon-entry row that holds an error text, a coupon code, an enabled flag and
 * two Kotlin callbacks, and writes them into a CouponInputItemView built in code. Each setter
 * calls onMutation and then stores its value. bind copies every field into the view, while the
 * diff bind calls a view setter only for fields that differ from the previous model. Strings and
 * the flag are compared by value; callbacks and the four lifecycle listeners are compared only by
 * whether they are null, both in the diff bind and in equals and hashCode. unbind passes null to
 * both callback setters of the view.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public class CouponInputItemViewModel_ extends EpoxyModel<CouponInputItemView> implements GeneratedModel<CouponInputItemView>, CouponInputItemViewModelBuilder {
    /**
     * Called after each bind with the model, the view and the position; only its presence counts
     * for equals and hashCode.
     */
    public OnModelBoundListener<CouponInputItemViewModel_, CouponInputItemView> onModelBoundListener_epoxyGeneratedModel;

    /**
     * Called from unbind, after the base unbind and before the view's callbacks are cleared.
     */
    public OnModelUnboundListener<CouponInputItemViewModel_, CouponInputItemView> onModelUnboundListener_epoxyGeneratedModel;

    /**
     * Notified before the base class handles a visibility state change.
     */
    public OnModelVisibilityStateChangedListener<CouponInputItemViewModel_, CouponInputItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * Receives the visible fractions and pixel sizes before the base class does.
     */
    public OnModelVisibilityChangedListener<CouponInputItemViewModel_, CouponInputItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Passed to the view's setError; compared by value in equals and the diff bind.
     */
    @Nullable
    public String errorText_String = null;
    /**
     * Passed to the view's setCoupon; null by default and after reset.
     */
    @Nullable
    public String couponCode_String = null;
    /**
     * Passed to setEnabledView; false until set and after reset.
     */
    public boolean enabledFlag_Boolean = false;
    /**
     * Handed to the view as its submit callback; only whether it is null takes part in equals,
     * hashCode and the diff bind.
     */
    @Nullable
    public Function1<? super String, Unit> submitListener_Function1 = null;
    /**
     * No-argument callback handed to the view; like the submit callback, it is compared only by
     * presence.
     */
    @Nullable
    public Function0<Unit> changeListener_Function0 = null;

    public CouponInputItemViewModel_() {
    }


    /**
     * Registers the model with the controller, then runs Epoxy's debug validation on it.
     */
    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    /**
     * Builds the view in code with full parent width and wrapped height; no layout is inflated.
     */
    @Override
    public CouponInputItemView buildView(ViewGroup parent) {
        CouponInputItemView v = new CouponInputItemView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }


    /**
     * The bound listener runs before the state check, so a listener that edits the model is
     * reported as a change during the bind call.
     */
    @Override
    public void handlePostBind(final CouponInputItemView object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Fails the bind if any setter changed the model after it was added to the controller.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final CouponInputItemView object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * hide, show and show(boolean) call the base class and return this class for chaining.
     */
    @Override
    public CouponInputItemViewModel_ hide() {
        super.hide();
        return this;
    }

    /**
     * Always throws, because the view is created in buildView.
     */
    @Override
    public CouponInputItemViewModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public CouponInputItemViewModel_ onBind(OnModelBoundListener<CouponInputItemViewModel_, CouponInputItemView> onModelBoundListener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public CouponInputItemViewModel_ onUnbind(OnModelUnboundListener<CouponInputItemViewModel_, CouponInputItemView> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    /**
     * Restores every field to its declared default, meaning no listeners, null strings and
     * callbacks and a false flag, then resets the base state.
     */
    @Override
    public CouponInputItemViewModel_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.errorText_String = null;
        this.couponCode_String = null;
        this.enabledFlag_Boolean = false;
        this.submitListener_Function1 = null;
        this.changeListener_Function0 = null;
        super.reset();
        return this;
    }

    /**
     * Order: base unbind, then the unbound listener, then null for the submit callback and the
     * change callback on the view.
     */
    @Override
    public void unbind(CouponInputItemView object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        object.setCouponSubmitListener(null);
        object.setCouponChangeListener(null);
    }

    /**
     * Full bind: writes all five values into the view, whatever the view showed before.
     */
    @Override
    public void bind(CouponInputItemView object) {
        super.bind(object);
        object.setError(errorText_String);
        object.setCoupon(couponCode_String);
        object.setCouponSubmitListener(submitListener_Function1);
        object.setCouponChangeListener(changeListener_Function0);
        object.setEnabledView(enabledFlag_Boolean);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CouponInputItemView object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, CouponInputItemView object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public CouponInputItemViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public CouponInputItemViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    /**
     * Always fills the row: in a grid of 4 spans, every position returns 4.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * Throws, so any path that asks this model for a layout resource fails.
     */
    @LayoutRes
    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * A previous model of another type gets a full bind; otherwise each view setter runs only when
     * its value differs from the previous model's.
     */
    @Override
    public void bind(CouponInputItemView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof CouponInputItemViewModel_)) {
            bind(object);
            return;
        }
        CouponInputItemViewModel_ that = (CouponInputItemViewModel_) previousModel;
        super.bind(object);
        // Null-aware comparison: setError runs when exactly one side is null, or when both are set
        // and unequal, as with "A" and "B"; two nulls or two equal strings skip it.
        if (errorText_String != null ? !errorText_String.equals(that.errorText_String) : that.errorText_String != null) {
            object.setError(errorText_String);
        }
        if (couponCode_String != null ? !couponCode_String.equals(that.couponCode_String) : that.couponCode_String != null) {
            object.setCoupon(couponCode_String);
        }
        // Callbacks are compared only by presence, so the view's callback is replaced only when
        // one model has it and the other does not.
        if ((submitListener_Function1 == null) != (that.submitListener_Function1 == null)) {
            object.setCouponSubmitListener(submitListener_Function1);
        }
        if ((changeListener_Function0 == null) != (that.changeListener_Function0 == null)) {
            object.setCouponChangeListener(changeListener_Function0);
        }
        // The flag is pushed only when it changes.
        if (enabledFlag_Boolean != that.enabledFlag_Boolean) {
            object.setEnabledView(enabledFlag_Boolean);
        }
    }

    @Override
    public CouponInputItemViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    public CouponInputItemViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<CouponInputItemViewModel_, CouponInputItemView> onModelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    public CouponInputItemViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CouponInputItemViewModel_, CouponInputItemView> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    /**
     * Each id overload calls the base class and returns this class, so chained calls keep access
     * to the coupon setters.
     */
    @Override
    public CouponInputItemViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CouponInputItemViewModel_ id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CouponInputItemViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CouponInputItemViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CouponInputItemViewModel_ id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    @Override
    public CouponInputItemViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Returns a fixed 0 instead of deriving the type from a layout, which this model cannot
     * supply.
     */
    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * Equal when the base fields match, the two strings and the flag match by value, and every
     * listener and callback is set on both models or on neither.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CouponInputItemViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CouponInputItemViewModel_ that = (CouponInputItemViewModel_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (errorText_String != null ? !errorText_String.equals(that.errorText_String) : that.errorText_String != null) {
            return false;
        }
        if (couponCode_String != null ? !couponCode_String.equals(that.couponCode_String) : that.couponCode_String != null) {
            return false;
        }
        if (enabledFlag_Boolean != that.enabledFlag_Boolean) {
            return false;
        }
        if ((submitListener_Function1 == null) != (that.submitListener_Function1 == null)) {
            return false;
        }
        //noinspection RedundantIfStatement
        if ((changeListener_Function0 == null) != (that.changeListener_Function0 == null)) {
            return false;
        }

        return true;
    }

    /**
     * Mirrors equals with factor 31 at each step; for example, turning only the flag from false to
     * true adds 1 at its step, and the two callback steps that follow multiply it to 961.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (errorText_String != null ? errorText_String.hashCode() : 0);
        result = 31 * result + (couponCode_String != null ? couponCode_String.hashCode() : 0);
        result = 31 * result + (enabledFlag_Boolean ? 1 : 0);
        result = 31 * result + (submitListener_Function1 != null ? 1 : 0);
        result = 31 * result + (changeListener_Function0 != null ? 1 : 0);
        return result;
    }

    /**
     * Lists the two strings and the flag but leaves out callbacks and listeners; the labels use
     * the setter names, not the field names.
     */
    @Override
    public String toString() {
        return "CouponInputItemViewModel_{"
                + "error_String=" + errorText_String
                + ", coupon_String=" + couponCode_String
                + ", enabledView_Boolean=" + enabledFlag_Boolean
                + "}" + super.toString();
    }

    /**
     * Like every setter here, calls onMutation before writing, so a change made after the model
     * was added is rejected while the field still holds its old value.
     */
    @Override
    public CouponInputItemViewModel_ error(@Nullable String error) {
        onMutation();
        this.errorText_String = error;
        return this;
    }

    /**
     * Getter that shares its name with the setter and returns the stored value with no side
     * effects.
     */
    @Nullable
    public String error() {
        return errorText_String;
    }

    @Override
    public CouponInputItemViewModel_ coupon(@Nullable String code) {
        onMutation();
        this.couponCode_String = code;
        return this;
    }

    @Nullable
    public String coupon() {
        return couponCode_String;
    }

    /**
     * Stores the flag that bind passes to setEnabledView.
     */
    @Override
    public CouponInputItemViewModel_ enabledView(boolean enabled) {
        onMutation();
        this.enabledFlag_Boolean = enabled;
        return this;
    }

    public boolean enabledView() {
        return enabledFlag_Boolean;
    }

    /**
     * Stores the submit callback; replacing one non-null lambda with another does not change
     * equals or hashCode.
     */
    @Override
    public CouponInputItemViewModel_ couponSubmitListener(@Nullable Function1<? super String, Unit> listener) {
        onMutation();
        this.submitListener_Function1 = listener;
        return this;
    }

    @Nullable
    public Function1<? super String, Unit> couponSubmitListener() {
        return submitListener_Function1;
    }

    /**
     * Stores the no-argument change callback; only whether it is null affects equality.
     */
    @Override
    public CouponInputItemViewModel_ couponChangeListener(@Nullable Function0<Unit> listener) {
        onMutation();
        this.changeListener_Function0 = listener;
        return this;
    }

    @Nullable
    public Function0<Unit> couponChangeListener() {
        return changeListener_Function0;
    }
}

/*
 * Holds the attributes of one rating-details sum row (left text, right text, a top-padding
 * dimension resource, and four listeners) and copies them onto a ProductRatingDetailsSumModelView
 * when Epoxy binds it. Every attribute setter calls onMutation before it stores a value, and
 * handlePreBind and handlePostBind check that the model did not change after it was added to a
 * controller or while it was being bound. equals and hashCode compare texts and padding by value
 * but listeners only by whether they are set. A bind that receives the previous model of the same
 * type pushes only the changed attributes. The view is built in code at full width and wrapping
 * height, and layout resources are rejected.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating.details.model;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.DimenRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

import org.jetbrains.annotations.Nullable;

/**
 * <p>A view model representing {@link ProductRatingDetailsSumModelView}.
 * <p>This object is mutable. Use {@link #reset()} to reset all attributes to default and make the object reusable.
 */
public class ProductRatingDetailsSumModelViewModel_ extends EpoxyModel<ProductRatingDetailsSumModelView>
        implements GeneratedModel<ProductRatingDetailsSumModelView>, ProductRatingDetailsSumModelViewModelBuilder {

    /**
     * The four listener fields stay null until the matching setter is called and are reset to
     * null; equals and hashCode look only at whether each one is null.
     */
    public OnModelBoundListener<ProductRatingDetailsSumModelViewModel_, ProductRatingDetailsSumModelView> onModelBoundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<ProductRatingDetailsSumModelViewModel_, ProductRatingDetailsSumModelView> onModelUnboundListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<ProductRatingDetailsSumModelViewModel_, ProductRatingDetailsSumModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<ProductRatingDetailsSumModelViewModel_, ProductRatingDetailsSumModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * A dimension resource id, not a pixel value; null by default and after reset, and passed to
     * the view even when null during a full bind.
     */
    @DimenRes
    @Nullable
    public Integer paddingTop = null;
    /**
     * Each text holder stores whichever form was set last and is resolved against the view's
     * context only at bind time, so resource lookups follow the view's configuration.
     */
    public StringAttributeData leftText = new StringAttributeData(null);
    public StringAttributeData rightText = new StringAttributeData(null);

    /**
     * The base addTo adds the model to the controller. addWithDebugValidation then ties this model
     * to that controller for the later checks that reject changes made after adding.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Listeners count only by presence, so two models that differ only in which non-null bound
     * listener they hold compare equal and will not trigger a rebind. super.equals covers the base
     * attributes such as the id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProductRatingDetailsSumModelViewModel_)) return false;
        if (!super.equals(o)) return false;
        ProductRatingDetailsSumModelViewModel_ that = (ProductRatingDetailsSumModelViewModel_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        if (paddingTop != null ? !paddingTop.equals(that.paddingTop) : that.paddingTop != null) return false;
        if (leftText != null ? !leftText.equals(that.leftText) : that.leftText != null) return false;
        if (rightText != null ? !rightText.equals(that.rightText) : that.rightText != null) return false;
        return true;
    }

    /**
     * Must stay consistent with equals: each listener adds 1 or 0 rather than its own hash. Any
     * new attribute has to be added here and in equals together.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (paddingTop != null ? paddingTop.hashCode() : 0);
        result = 31 * result + (leftText != null ? leftText.hashCode() : 0);
        result = 31 * result + (rightText != null ? rightText.hashCode() : 0);
        return result;
    }

    /**
     * The padding value is labelled with its setter name, updatePaddingTop, rather than the field
     * name.
     */
    @Override
    public String toString() {
        return "ProductRatingDetailsSumModelViewModel_{" +
                "updatePaddingTop_Integer=" + paddingTop +
                ", leftText_StringAttributeData=" + leftText +
                ", rightText_StringAttributeData=" + rightText +
                "}" + super.toString();
    }

    /**
     * Epoxy passes the model previously bound to this view. If that model is of another type,
     * nothing can be compared, so every attribute is set.
     */
    @Override
    public void bind(ProductRatingDetailsSumModelView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof ProductRatingDetailsSumModelViewModel_)) {
            bind(object);
            return;
        }
        // Each attribute is compared with the previous model and set only if it differs. For
        // example, if both left texts are the same literal and only the right text changed, only
        // setRightText runs.
        ProductRatingDetailsSumModelViewModel_ that = (ProductRatingDetailsSumModelViewModel_) previousModel;
        super.bind(object);
        if (leftText != null ? !leftText.equals(that.leftText) : that.leftText != null) {
            object.setLeftText(leftText.toString(object.getContext()));
        }
        if (rightText != null ? !rightText.equals(that.rightText) : that.rightText != null) {
            object.setRightText(rightText.toString(object.getContext()));
        }
        if (paddingTop != null ? !paddingTop.equals(that.paddingTop) : that.paddingTop != null) {
            object.setUpdatePaddingTop(paddingTop);
        }
    }

    /**
     * A full bind sets all three attributes, resolving each text with the view's own context.
     */
    @Override
    public void bind(ProductRatingDetailsSumModelView object) {
        super.bind(object);
        object.setLeftText(leftText.toString(object.getContext()));
        object.setRightText(rightText.toString(object.getContext()));
        object.setUpdatePaddingTop(paddingTop);
    }

    /**
     * Fresh text holders are created instead of clearing the old ones, so a holder another model
     * still refers to is left intact. super.reset then restores the base attributes, and the model
     * is returned for reuse.
     */
    @Override
    public ProductRatingDetailsSumModelViewModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        paddingTop = null;
        leftText = new StringAttributeData(null);
        rightText = new StringAttributeData(null);
        super.reset();
        return this;
    }

    /**
     * The unbound listener runs after the base unbind, with this model and the view being
     * released.
     */
    @Override
    public void unbind(ProductRatingDetailsSumModelView object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    /**
     * Runs before any attribute is applied and fails with this message if the model's state
     * differs from its state when it was added to the controller.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            final ProductRatingDetailsSumModelView object, final int position) {
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener runs before the check, so a listener that changes this model during the
     * bind is caught by the same check.
     */
    @Override
    public void handlePostBind(final ProductRatingDetailsSumModelView object,
            int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * The user listener is notified first, with the same percentages and pixel sizes, then the
     * base handling runs.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, ProductRatingDetailsSumModelView object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object,
                    percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ProductRatingDetailsSumModelView object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * onMutation comes before the assignment so that a change made after the model was added is
     * reported, not silently bound.
     */
    @Override
    public ProductRatingDetailsSumModelViewModel_ updatePaddingTop(@DimenRes @Nullable Integer updatePaddingTop) {
        onMutation();
        this.paddingTop = updatePaddingTop;
        return this;
    }

    @DimenRes
    @Nullable
    public Integer updatePaddingTop() {
        return paddingTop;
    }

    /**
     * Stores the resource and its arguments without formatting; formatting happens when the text
     * is resolved during bind or getLeftText.
     */
    @Override
    public ProductRatingDetailsSumModelViewModel_ leftText(@StringRes int resource,
                                                           Object... formatArgs) {
        onMutation();
        this.leftText.setValue(resource, formatArgs);
        return this;
    }

    /**
     * The quantity selects the plural form; the format arguments are applied afterwards, at
     * resolve time.
     */
    @Override
    public ProductRatingDetailsSumModelViewModel_ leftTextQuantityRes(@PluralsRes int pluralRes,
                                                                      int quantity, Object... formatArgs) {
        onMutation();
        this.leftText.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    @Override
    public ProductRatingDetailsSumModelViewModel_ leftText(@StringRes int stringRes) {
        onMutation();
        this.leftText.setValue(stringRes);
        return this;
    }

    @Override
    public ProductRatingDetailsSumModelViewModel_ leftText(@androidx.annotation.Nullable CharSequence leftText) {
        onMutation();
        this.leftText.setValue(leftText);
        return this;
    }

    /**
     * Resolves the stored text with the caller's context in the same way bind does, so it returns
     * what the view would show.
     */
    @androidx.annotation.Nullable
    public CharSequence getLeftText(Context context) {
        return leftText.toString(context);
    }

    /**
     * Mirrors the leftText setters for the right-hand text, including the onMutation call before
     * each change.
     */
    @Override
    public ProductRatingDetailsSumModelViewModel_ rightText(@StringRes int resource,
                                                            Object... formatArgs) {
        onMutation();
        this.rightText.setValue(resource, formatArgs);
        return this;
    }

    @Override
    public ProductRatingDetailsSumModelViewModel_ rightTextQuantityRes(@PluralsRes int pluralRes,
                                                                       int quantity, Object... formatArgs) {
        onMutation();
        this.rightText.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    @Override
    public ProductRatingDetailsSumModelViewModel_ rightText(@StringRes int stringRes) {
        onMutation();
        this.rightText.setValue(stringRes);
        return this;
    }

    @Override
    public ProductRatingDetailsSumModelViewModel_ rightText(@androidx.annotation.Nullable CharSequence rightText) {
        onMutation();
        this.rightText.setValue(rightText);
        return this;
    }

    @androidx.annotation.Nullable
    public CharSequence getRightText(Context context) {
        return rightText.toString(context);
    }

    /**
     * The view is created by buildView, so no layout resource exists and any request for one
     * throws.
     */
    @Override
    @LayoutRes
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Listener setters also call onMutation, because whether a listener is set feeds into equals
     * and hashCode.
     */
    @Override
    public ProductRatingDetailsSumModelViewModel_ onBind(
            OnModelBoundListener<ProductRatingDetailsSumModelViewModel_, ProductRatingDetailsSumModelView> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ProductRatingDetailsSumModelViewModel_ onUnbind(
            OnModelUnboundListener<ProductRatingDetailsSumModelViewModel_, ProductRatingDetailsSumModelView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ProductRatingDetailsSumModelViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ProductRatingDetailsSumModelViewModel_, ProductRatingDetailsSumModelView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ProductRatingDetailsSumModelViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<ProductRatingDetailsSumModelViewModel_, ProductRatingDetailsSumModelView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Always asks for every span, so the row fills a whole line in a grid; with 3 total spans it
     * returns 3.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * Rejected for the same reason as getDefaultLayout: the view is only ever built in code.
     */
    @Override
    public ProductRatingDetailsSumModelViewModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * show, show(boolean) and hide only forward to the base class and return this concrete type so
     * chaining keeps working.
     */
    @Override
    public ProductRatingDetailsSumModelViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ProductRatingDetailsSumModelViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ProductRatingDetailsSumModelViewModel_ hide() {
        super.hide();
        return this;
    }

    /**
     * Stores the callback in the base class and returns this type so it can be chained with the
     * other setters.
     */
    @Override
    public ProductRatingDetailsSumModelViewModel_ spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * Each id overload forwards to the base implementation and narrows the return type for
     * chaining.
     */
    @Override
    public ProductRatingDetailsSumModelViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ProductRatingDetailsSumModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ProductRatingDetailsSumModelViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ProductRatingDetailsSumModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ProductRatingDetailsSumModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ProductRatingDetailsSumModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * The view is created with the parent's context and given margin-capable layout params:
     * MATCH_PARENT width and WRAP_CONTENT height.
     */
    @Override
    public ProductRatingDetailsSumModelView buildView(ViewGroup parent) {
        ProductRatingDetailsSumModelView v = new ProductRatingDetailsSumModelView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }
}

/*
 * Holds the settings of one product rating row and applies them to a ProductRatingItemModelView
 * that it builds in code rather than from a layout. Callers fill it through chained setters, each
 * of which calls onMutation before changing anything. addTo then registers the row with an
 * EpoxyController and requires that both texts were set, which is tracked in setFlags. When the
 * row is displayed, bind copies every value onto the view, or with a previous model only the
 * values that differ, and unbind detaches the click listeners. equals and hashCode decide which
 * rows count as changed, and they compare listeners only by whether each one is present.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating.model;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ProductRatingItemModelViewModel_ extends EpoxyModel<ProductRatingItemModelView> implements GeneratedModel<ProductRatingItemModelView>, ProductRatingItemModelViewModelBuilder {
    /**
     * Optional lifecycle callbacks set through onBind, onUnbind, onVisibilityStateChanged and
     * onVisibilityChanged. Each is invoked with this model and the view.
     */
    public OnModelBoundListener<ProductRatingItemModelViewModel_, ProductRatingItemModelView> onModelBoundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<ProductRatingItemModelViewModel_, ProductRatingItemModelView> onModelUnboundListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<ProductRatingItemModelViewModel_, ProductRatingItemModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<ProductRatingItemModelViewModel_, ProductRatingItemModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Records which required attributes have been set: bit 3 for evaluationButtonText and bit 4
     * for ratingProductViewText. These are the only bits read or written here, and reset clears
     * the whole set.
     */
    public final BitSet setFlags = new BitSet(9);
    @Nullable
    public Integer productCount_Integer = null;
    public boolean evaluationButtonIsVisible_Boolean = false;
    public boolean productRatingViewIsVisible_Boolean = false;
    /**
     * Starts null despite the annotation; addTo refuses the model until a value has been set. The
     * same holds for ratingProductViewText_CharSequence below.
     */
    @NotNull
    public CharSequence evaluationButtonText_CharSequence;
    @NotNull
    public CharSequence ratingProductViewText_CharSequence;
    /**
     * Holds whichever title form was set last. It is resolved against the view's Context only at
     * bind time, so resource ids and format arguments stay unresolved until then.
     */
    public StringAttributeData title_StringAttributeData = new StringAttributeData(null);
    public StringAttributeData date_StringAttributeData = new StringAttributeData(null);
    /**
     * Holds either the listener as given or a wrapper around a model-aware listener. equals,
     * hashCode and the diffing bind look only at whether it is null.
     */
    @Nullable
    public View.OnClickListener evaluationButtonClickListener_OnClickListener = null;
    @Nullable
    public View.OnClickListener itemClickListener_OnClickListener = null;

    @Override
    public void addTo(EpoxyController controller) {
        // Registration happens before the required checks, so a missing text throws only after the
        // model has been passed to the controller. The message names the setter that was skipped.
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Bit 3 is set only by a successful non-null evaluationButtonText call, and bit 4 only by
        // ratingProductViewText.
        if (!setFlags.get(3)) {
            throw new IllegalStateException("A value is required for setEvaluationButtonText");
        }
        if (!setFlags.get(4)) {
            throw new IllegalStateException("A value is required for setRatingProductViewText");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProductRatingItemModelViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ProductRatingItemModelViewModel_ that = (ProductRatingItemModelViewModel_) o;
        // Listeners count only by presence. Two models with different non-null listeners are equal
        // if everything else matches, so swapping one listener for another does not by itself mark
        // the row as changed.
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
        // Value fields use a null-safe equals check: both null counts as equal, and only one null
        // counts as different.
        if (productCount_Integer != null ? !productCount_Integer.equals(that.productCount_Integer) : that.productCount_Integer != null) {
            return false;
        }
        if (evaluationButtonIsVisible_Boolean != that.evaluationButtonIsVisible_Boolean) {
            return false;
        }
        if (productRatingViewIsVisible_Boolean != that.productRatingViewIsVisible_Boolean) {
            return false;
        }
        if (evaluationButtonText_CharSequence != null ? !evaluationButtonText_CharSequence.equals(that.evaluationButtonText_CharSequence) : that.evaluationButtonText_CharSequence != null) {
            return false;
        }
        if (ratingProductViewText_CharSequence != null ? !ratingProductViewText_CharSequence.equals(that.ratingProductViewText_CharSequence) : that.ratingProductViewText_CharSequence != null) {
            return false;
        }
        // StringAttributeData is compared with its own equals, before any Context has turned it
        // into text.
        if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
            return false;
        }
        if (date_StringAttributeData != null ? !date_StringAttributeData.equals(that.date_StringAttributeData) : that.date_StringAttributeData != null) {
            return false;
        }
        if ((evaluationButtonClickListener_OnClickListener == null) != (that.evaluationButtonClickListener_OnClickListener == null)) {
            return false;
        }
        if ((itemClickListener_OnClickListener == null) != (that.itemClickListener_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Follows equals field by field in the same order, so equal models hash alike. Each step
        // multiplies by 31 and adds the field's hash, or 1 or 0 for whether a listener is present.
        // For example, with a base hash of 7 and onBind set, the first step gives 31 * 7 + 1 =
        // 218.
        int _result = super.hashCode();
        _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (productCount_Integer != null ? productCount_Integer.hashCode() : 0);
        _result = 31 * _result + (evaluationButtonIsVisible_Boolean ? 1 : 0);
        _result = 31 * _result + (productRatingViewIsVisible_Boolean ? 1 : 0);
        _result = 31 * _result + (evaluationButtonText_CharSequence != null ? evaluationButtonText_CharSequence.hashCode() : 0);
        _result = 31 * _result + (ratingProductViewText_CharSequence != null ? ratingProductViewText_CharSequence.hashCode() : 0);
        _result = 31 * _result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
        _result = 31 * _result + (date_StringAttributeData != null ? date_StringAttributeData.hashCode() : 0);
        _result = 31 * _result + (evaluationButtonClickListener_OnClickListener != null ? 1 : 0);
        _result = 31 * _result + (itemClickListener_OnClickListener != null ? 1 : 0);
        return _result;
    }

    @Override
    public String toString() {
        // Lists the value fields and the two click listeners but leaves out the four lifecycle
        // listeners, then appends the base model's text.
        return "ProductRatingItemModelViewModel_{" +
                "productCount_Integer=" + productCount_Integer +
                ", evaluationButtonIsVisible_Boolean=" + evaluationButtonIsVisible_Boolean +
                ", productRatingViewIsVisible_Boolean=" + productRatingViewIsVisible_Boolean +
                ", evaluationButtonText_CharSequence=" + evaluationButtonText_CharSequence +
                ", ratingProductViewText_CharSequence=" + ratingProductViewText_CharSequence +
                ", title_StringAttributeData=" + title_StringAttributeData +
                ", date_StringAttributeData=" + date_StringAttributeData +
                ", evaluationButtonClickListener_OnClickListener=" + evaluationButtonClickListener_OnClickListener +
                ", itemClickListener_OnClickListener=" + itemClickListener_OnClickListener +
                "}" + super.toString();
    }

    @Override
    public ProductRatingItemModelView buildView(ViewGroup parent) {
        // The view is built in code with the parent's Context. The layout params make it fill the
        // parent's width and size its height to its content.
        ProductRatingItemModelView v = new ProductRatingItemModelView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always spans the full row: in a grid with 3 spans the result is 3, whatever the position
        // or item count.
        return totalSpanCount;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // There is no layout resource to report, because buildView constructs the view itself.
        // layout(int) below throws for the same reason.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public ProductRatingItemModelViewModel_ productCount(@Nullable Integer productCount) {
        // onMutation runs before the field changes so the base model can detect edits made after
        // the model was added. Every setter in this class keeps this order.
        onMutation();
        this.productCount_Integer = productCount;
        return this;
    }

    @Nullable
    public Integer productCount() {
        return productCount_Integer;
    }

    public ProductRatingItemModelViewModel_ evaluationButtonIsVisible(boolean evaluationButtonIsVisible) {
        onMutation();
        this.evaluationButtonIsVisible_Boolean = evaluationButtonIsVisible;
        return this;
    }

    public boolean evaluationButtonIsVisible() {
        return evaluationButtonIsVisible_Boolean;
    }

    public ProductRatingItemModelViewModel_ productRatingViewIsVisible(boolean productRatingViewIsVisible) {
        onMutation();
        this.productRatingViewIsVisible_Boolean = productRatingViewIsVisible;
        return this;
    }

    public boolean productRatingViewIsVisible() {
        return productRatingViewIsVisible_Boolean;
    }

    public ProductRatingItemModelViewModel_ evaluationButtonText(@NotNull CharSequence evaluationButtonText) {
        // Null is rejected before the flag is set, so a failed call leaves the requirement checked
        // in addTo still unmet.
        if (evaluationButtonText == null) {
            throw new IllegalArgumentException("evaluationButtonText cannot be null");
        }
        setFlags.set(3);
        onMutation();
        this.evaluationButtonText_CharSequence = evaluationButtonText;
        return this;
    }

    @NotNull
    public CharSequence evaluationButtonText() {
        return evaluationButtonText_CharSequence;
    }

    public ProductRatingItemModelViewModel_ ratingProductViewText(@NotNull CharSequence ratingProductViewText) {
        if (ratingProductViewText == null) {
            throw new IllegalArgumentException("ratingProductViewText cannot be null");
        }
        // The flag is set even when the same text is given again; only the non-null check gates
        // it.
        setFlags.set(4);
        onMutation();
        this.ratingProductViewText_CharSequence = ratingProductViewText;
        return this;
    }

    @NotNull
    public CharSequence ratingProductViewText() {
        return ratingProductViewText_CharSequence;
    }

    public ProductRatingItemModelViewModel_ title(@Nullable CharSequence text) {
        onMutation();
        // Replaces whatever title form was stored before, whether text, string id or plural, with
        // this text.
        title_StringAttributeData.setValue(text);
        return this;
    }

    public ProductRatingItemModelViewModel_ title(@StringRes int stringRes) {
        onMutation();
        title_StringAttributeData.setValue(stringRes);
        return this;
    }

    public ProductRatingItemModelViewModel_ title(@StringRes int stringRes, Object... formatArgs) {
        onMutation();
        title_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    @Nullable
    public CharSequence getTitle(android.content.Context context) {
        // Resolves the stored title with the given Context, in the same way bind does with the
        // view's Context.
        return title_StringAttributeData.toString(context);
    }

    public ProductRatingItemModelViewModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs) {
        onMutation();
        // The quantity chooses which plural form of the resource is used, and the format arguments
        // fill that form in when it is resolved.
        title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    public ProductRatingItemModelViewModel_ date(@Nullable CharSequence text) {
        onMutation();
        date_StringAttributeData.setValue(text);
        return this;
    }

    public ProductRatingItemModelViewModel_ date(@StringRes int stringRes) {
        onMutation();
        date_StringAttributeData.setValue(stringRes);
        return this;
    }

    public ProductRatingItemModelViewModel_ date(@StringRes int stringRes, Object... formatArgs) {
        onMutation();
        date_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    @Nullable
    public CharSequence getDate(android.content.Context context) {
        return date_StringAttributeData.toString(context);
    }

    public ProductRatingItemModelViewModel_ dateQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs) {
        onMutation();
        date_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    public ProductRatingItemModelViewModel_ evaluationButtonClickListener(@Nullable OnModelClickListener<ProductRatingItemModelViewModel_, ProductRatingItemModelView> evaluationButtonClickListener) {
        onMutation();
        // Null clears the listener. Otherwise the model-aware listener is wrapped in a
        // View.OnClickListener, so both overloads store and bind through the same field.
        if (evaluationButtonClickListener == null) {
            this.evaluationButtonClickListener_OnClickListener = null;
        } else {
            this.evaluationButtonClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(evaluationButtonClickListener);
        }
        return this;
    }

    @Override
    public ProductRatingItemModelViewModel_ evaluationButtonClickListener(@Nullable View.OnClickListener evaluationButtonClickListener) {
        onMutation();
        // A plain listener is stored as is, and a later call to either overload replaces it.
        this.evaluationButtonClickListener_OnClickListener = evaluationButtonClickListener;
        return this;
    }

    @Nullable
    public View.OnClickListener evaluationButtonClickListener() {
        return evaluationButtonClickListener_OnClickListener;
    }

    public ProductRatingItemModelViewModel_ itemClickListener(@Nullable OnModelClickListener<ProductRatingItemModelViewModel_, ProductRatingItemModelView> itemClickListener) {
        onMutation();
        if (itemClickListener == null) {
            this.itemClickListener_OnClickListener = null;
        } else {
            // Wrapped the same way as the evaluation button listener, so the item callback also
            // receives this model and its view.
            this.itemClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(itemClickListener);
        }
        return this;
    }

    @Override
    public ProductRatingItemModelViewModel_ itemClickListener(@Nullable View.OnClickListener itemClickListener) {
        onMutation();
        this.itemClickListener_OnClickListener = itemClickListener;
        return this;
    }

    @Nullable
    public View.OnClickListener itemClickListener() {
        return itemClickListener_OnClickListener;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ProductRatingItemModelView object,
            final int position) {
        // Runs before binding and fails if the model's state changed after it was added to the
        // controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ProductRatingItemModelView object, int position) {
        // The bound callback runs after the view has received its values. The check that follows
        // fails if the callback, or the bind itself, changed the model.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ProductRatingItemModelViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ProductRatingItemModelViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ProductRatingItemModelViewModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ProductRatingItemModelViewModel_ id(@Nullable CharSequence key1,
            long id2) {
        super.id(key1, id2);
        return this;
    }

    @Override
    public ProductRatingItemModelViewModel_ id(@Nullable CharSequence key,
            @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ProductRatingItemModelViewModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ProductRatingItemModelViewModel_ spanSizeOverride(
            @Nullable SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public ProductRatingItemModelViewModel_ onBind(
            OnModelBoundListener<ProductRatingItemModelViewModel_, ProductRatingItemModelView> onModelBoundListener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public ProductRatingItemModelViewModel_ onUnbind(
            OnModelUnboundListener<ProductRatingItemModelViewModel_, ProductRatingItemModelView> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override
    public ProductRatingItemModelViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ProductRatingItemModelViewModel_, ProductRatingItemModelView> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public ProductRatingItemModelViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<ProductRatingItemModelViewModel_, ProductRatingItemModelView> onModelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public void unbind(ProductRatingItemModelView object) {
        super.unbind(object);
        // The unbound callback sees the view before its click listeners are cleared. Clearing them
        // stops a recycled view from invoking this row's callbacks.
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        object.setEvaluationButtonClickListener((View.OnClickListener) null);
        object.setItemClickListener((View.OnClickListener) null);
    }

    @Override
    public void bind(ProductRatingItemModelView object) {
        super.bind(object);
        // A full bind pushes every value onto the view, including a null productCount and null
        // listeners, whether or not the value changed.
        object.setProductRatingViewIsVisible(productRatingViewIsVisible_Boolean);
        object.setProductCount(productCount_Integer);
        object.setEvaluationButtonText(evaluationButtonText_CharSequence);
        object.setItemClickListener(itemClickListener_OnClickListener);
        object.setEvaluationButtonIsVisible(evaluationButtonIsVisible_Boolean);
        // Title and date become text only here, resolved with the view's own Context.
        object.setTitle(title_StringAttributeData.toString(object.getContext()));
        object.setDate(date_StringAttributeData.toString(object.getContext()));
        object.setEvaluationButtonClickListener(evaluationButtonClickListener_OnClickListener);
        object.setRatingProductViewText(ratingProductViewText_CharSequence);
    }

    @Override
    public void bind(ProductRatingItemModelView object, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to diff against, so everything is bound
        // in full.
        if (!(previousModel instanceof ProductRatingItemModelViewModel_)) {
            bind(object);
            return;
        }
        ProductRatingItemModelViewModel_ that = (ProductRatingItemModelViewModel_) previousModel;
        // Only the base bind runs unconditionally. Each setter below is called only when its value
        // differs from the previous model: if only productCount went from 3 to 4, setProductCount
        // is the only setter called.
        super.bind(object);
        if (productRatingViewIsVisible_Boolean != that.productRatingViewIsVisible_Boolean
                ) {
            object.setProductRatingViewIsVisible(productRatingViewIsVisible_Boolean);
        }
        if (productCount_Integer != null ? !productCount_Integer.equals(that.productCount_Integer) : that.productCount_Integer != null
                ) {
            object.setProductCount(productCount_Integer);
        }
        if (evaluationButtonText_CharSequence != null ? !evaluationButtonText_CharSequence.equals(that.evaluationButtonText_CharSequence) : that.evaluationButtonText_CharSequence != null
                ) {
            object.setEvaluationButtonText(evaluationButtonText_CharSequence);
        }
        // Listeners are set again only when their presence changes. If the previous model and this
        // one both hold a non-null listener, the view keeps the one it already has.
        if ((itemClickListener_OnClickListener == null) != (that.itemClickListener_OnClickListener == null)) {
            object.setItemClickListener(itemClickListener_OnClickListener);
        }
        if (evaluationButtonIsVisible_Boolean != that.evaluationButtonIsVisible_Boolean
                ) {
            object.setEvaluationButtonIsVisible(evaluationButtonIsVisible_Boolean);
        }
        // The check compares the unresolved title data, so a change in the Context alone does not
        // refresh the text.
        if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null
                ) {
            object.setTitle(title_StringAttributeData.toString(object.getContext()));
        }
        if (date_StringAttributeData != null ? !date_StringAttributeData.equals(that.date_StringAttributeData) : that.date_StringAttributeData != null
                ) {
            object.setDate(date_StringAttributeData.toString(object.getContext()));
        }
        if ((evaluationButtonClickListener_OnClickListener == null) != (that.evaluationButtonClickListener_OnClickListener == null)) {
            object.setEvaluationButtonClickListener(evaluationButtonClickListener_OnClickListener);
        }
        if (ratingProductViewText_CharSequence != null ? !ratingProductViewText_CharSequence.equals(that.ratingProductViewText_CharSequence) : that.ratingProductViewText_CharSequence != null
                ) {
            object.setRatingProductViewText(ratingProductViewText_CharSequence);
        }
    }

    @Override
    public ProductRatingItemModelViewModel_ reset() {
        // Returns every field to its starting value, including clearing setFlags, so both required
        // texts must be set again before the next addTo. Title and date get fresh holders rather
        // than being emptied in place.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        setFlags.clear();
        productCount_Integer = null;
        evaluationButtonIsVisible_Boolean = false;
        productRatingViewIsVisible_Boolean = false;
        evaluationButtonText_CharSequence = null;
        ratingProductViewText_CharSequence = null;
        title_StringAttributeData = new StringAttributeData(null);
        date_StringAttributeData = new StringAttributeData(null);
        evaluationButtonClickListener_OnClickListener = null;
        itemClickListener_OnClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public ProductRatingItemModelViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ProductRatingItemModelViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
            ProductRatingItemModelView view) {
        // The model's own listener is called before the base class handles the change;
        // onVisibilityChanged below uses the same order.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, ProductRatingItemModelView view) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public ProductRatingItemModelViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public int getViewType() {
        // Returns a fixed value rather than one taken from a layout resource, since this model has
        // none.
        return 0;
    }

    @Override
    public ProductRatingItemModelViewModel_ layout(@LayoutRes int layoutRes) {
        // Throws because the view always comes from buildView, so no layout resource can be used.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }
}

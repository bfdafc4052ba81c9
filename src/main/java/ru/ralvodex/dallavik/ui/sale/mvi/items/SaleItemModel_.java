/*
 * Describes one full-width row for a sale in an Epoxy list and drives a `SaleItem` view that is
 * built in code rather than inflated. Callers chain setters to fill the fields, then add the model
 * to a controller. `addTo` refuses the model unless `model()` was called, which is recorded in bit
 * 0 of the `BitSet`. Each setter calls `onMutation()` before it writes, so Epoxy's validation can
 * catch changes made after the model was added. `bind` pushes every field onto the view. The
 * two-argument `bind` compares against the previous model and calls only the setters whose values
 * differ, using the same value-or-presence rules as `equals` and `hashCode`. `unbind` detaches
 * both click listeners from the view.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.domain.entities.sale.Sale;

/**
 * Программная версия View
 */

public class SaleItemModel_ extends EpoxyModel<SaleItem>
        implements GeneratedModel<SaleItem>, SaleItemModelBuilder {
    /**
     * Lifecycle and visibility callbacks; only the last one set through `onBind`, `onUnbind` and
     * the visibility setters is kept. `equals` and `hashCode` look only at whether each one is
     * null, never at which listener it is.
     */
    public OnModelBoundListener<SaleItemModel_, SaleItem> onModelBoundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<SaleItemModel_, SaleItem> onModelUnboundListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<SaleItemModel_, SaleItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<SaleItemModel_, SaleItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Required value: it stays null until `model()` stores a non-null `SaleView`, and `addTo`
     * throws if that never happened. `reset` sets it back to null.
     */
    @NotNull
    public SaleView model_SaleView;

    /**
     * Only bit 0 is ever set or read here; it records that `model()` has been called. `addTo`
     * checks it and `reset` clears it, so a reset model must receive `model()` again before it can
     * be added.
     */
    public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(11);

    public boolean _isFavorite_Boolean;

    public boolean _favoriteVisible_Boolean;

    /**
     * Passed unchanged to `setPromoIcon` on bind. 0 is the starting value and the value `reset`
     * restores.
     */
    @DrawableRes
    public int _promoIcon_Int;

    public boolean _isPreferred_Boolean;

    @Nullable
    public String _imageUrl_String;

    /**
     * Holds whichever text source was set last: a literal, a string resource, a formatted resource
     * or a plurals resource. It becomes text only when `toString(context)` is called with the
     * view's `Context` at bind time.
     */
    public StringAttributeData _date_StringAttributeData;

    public StringAttributeData _title_StringAttributeData;

    public StringAttributeData _description_StringAttributeData;

    /**
     * Receives a `Sale` when the favorite control is used. The diffing `bind` re-applies it only
     * when it switches between null and non-null, so replacing one non-null function with another
     * leaves the old one on a view that is rebound that way.
     */
    @Nullable
    public Function1<? super Sale, Unit> _favClickListener_OnClickListener;

    /**
     * Both `itemClickListener` overloads write this one field, so whichever overload was called
     * last wins.
     */
    @Nullable
    public View.OnClickListener _itemClickListener_OnClickListener;

    /**
     * These defaults match what `reset` restores, so a new model and a reset model compare equal
     * before any setter runs.
     */
    public SaleItemModel_() {
        super();
        this._isFavorite_Boolean = false;
        this._favoriteVisible_Boolean = false;
        this._promoIcon_Int = 0;
        this._isPreferred_Boolean = false;
        this._imageUrl_String = null;
        this._date_StringAttributeData = new StringAttributeData(null);
        this._title_StringAttributeData = new StringAttributeData(null);
        this._description_StringAttributeData = new StringAttributeData(null);
        this._favClickListener_OnClickListener = null;
        this._itemClickListener_OnClickListener = null;
    }

    /**
     * Runs the base registration and Epoxy's debug validation first. It then throws
     * `IllegalStateException` if bit 0 is unset, that is, if `model()` was never called on this
     * instance.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);

        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setModel");
        }
    }

    @NotNull
    public SaleView model() {
        return model_SaleView;
    }

    /**
     * Throws `IllegalArgumentException` on null despite the annotation. It marks bit 0 so that
     * `addTo` will accept the model.
     */
    @Override
    public SaleItemModel_ model(@NotNull SaleView model) {
        if (model == null) {
            throw new IllegalArgumentException("model cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        this.onMutation();
        this.model_SaleView = model;
        return this;
    }

    /**
     * The view comes from `buildView`, so no layout resource exists. Any path that asks for one
     * fails with `UnsupportedOperationException`.
     */
    @Override
    @LayoutRes
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Rejects setting a layout for the same reason, instead of silently ignoring the value.
     */
    @Override
    public SaleItemModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * `onMutation()` runs before the field is written, so an illegal change after `addTo` is
     * reported before any state changes.
     */
    public SaleItemModel_ isFavorite(boolean isFavorite_Boolean) {
        this.onMutation();
        this._isFavorite_Boolean = isFavorite_Boolean;
        return this;
    }

    public boolean isFavorite() {
        return this._isFavorite_Boolean;
    }

    public SaleItemModel_ favoriteVisible(boolean favoriteVisible_Boolean) {
        this.onMutation();
        this._favoriteVisible_Boolean = favoriteVisible_Boolean;
        return this;
    }

    public boolean favoriteVisible() {
        return this._favoriteVisible_Boolean;
    }

    public SaleItemModel_ promoIcon(@DrawableRes int promoIcon_Int) {
        this.onMutation();
        this._promoIcon_Int = promoIcon_Int;
        return this;
    }

    @DrawableRes
    public int promoIcon() {
        return this._promoIcon_Int;
    }

    public SaleItemModel_ isPreferred(boolean isPreferred_Boolean) {
        this.onMutation();
        this._isPreferred_Boolean = isPreferred_Boolean;
        return this;
    }

    public boolean isPreferred() {
        return this._isPreferred_Boolean;
    }

    public SaleItemModel_ imageUrl(@Nullable String imageUrl_String) {
        this.onMutation();
        this._imageUrl_String = imageUrl_String;
        return this;
    }

    @Nullable
    public String imageUrl() {
        return this._imageUrl_String;
    }

    /**
     * All four date setters write into the same `StringAttributeData`, and each replaces the
     * source stored by the one before.
     */
    public SaleItemModel_ date(@Nullable CharSequence attributeValue) {
        this.onMutation();
        this._date_StringAttributeData.setValue(attributeValue);
        return this;
    }

    /**
     * Stores only the resource id; the text is looked up with the view's `Context` during `bind`.
     */
    public SaleItemModel_ date(@StringRes int stringRes) {
        this.onMutation();
        this._date_StringAttributeData.setValue(stringRes);
        return this;
    }

    /**
     * The plural form is chosen from `quantity`, and `formatArgs` are applied when the text is
     * resolved, not when this setter is called.
     */
    @Override
    public SaleItemModel_ dateQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs) {
        this.onMutation();
        this._date_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    /**
     * The arguments are kept with the resource id, so two models with the same id but different
     * arguments are not equal.
     */
    public SaleItemModel_ date(@StringRes int stringRes, Object... formatArgs) {
        this.onMutation();
        this._date_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    /**
     * Resolves the stored source with the given `Context`; the result may be null, as the
     * annotation allows.
     */
    @Nullable
    public CharSequence getDate(Context context) {
        return this._date_StringAttributeData.toString(context);
    }

    /**
     * Works like the date setters: the last title setter called decides which source the shared
     * holder keeps.
     */
    public SaleItemModel_ title(@Nullable CharSequence attributeValue) {
        this.onMutation();
        this._title_StringAttributeData.setValue(attributeValue);
        return this;
    }

    public SaleItemModel_ title(@StringRes int stringRes) {
        this.onMutation();
        this._title_StringAttributeData.setValue(stringRes);
        return this;
    }

    @Override
    public SaleItemModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs) {
        this.onMutation();
        this._title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    public SaleItemModel_ title(@StringRes int stringRes, Object... formatArgs) {
        this.onMutation();
        this._title_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    /**
     * Resolves the title the same way `bind` does, so a caller passing the view's `Context` gets
     * the text the view receives.
     */
    @Nullable
    public CharSequence getTitle(Context context) {
        return this._title_StringAttributeData.toString(context);
    }

    /**
     * Works like the date and title setters, on its own holder.
     */
    public SaleItemModel_ description(@Nullable CharSequence attributeValue){
        this.onMutation();
        this._description_StringAttributeData.setValue(attributeValue);
        return this;
    }

    public SaleItemModel_ description(@StringRes int stringRes) {
        this.onMutation();
        this._description_StringAttributeData.setValue(stringRes);
        return this;
    }

    @Override
    public SaleItemModel_ descriptionQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs) {
        this.onMutation();
        this._description_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    public SaleItemModel_ description(@StringRes int stringRes, Object... formatArgs) {
        this.onMutation();
        this._description_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    /**
     * Resolves the description with the given `Context`; the result may be null.
     */
    @Nullable
    public CharSequence getDescription(Context context) {
        return this._description_StringAttributeData.toString(context);
    }

    /**
     * Stored as given. The view receives it on bind, and `unbind` sets the view's copy to null.
     */
    public SaleItemModel_ favClickListener(
            @Nullable
            Function1<? super Sale, Unit> favClickListener) {
        this.onMutation();
        this._favClickListener_OnClickListener = favClickListener;
        return this;
    }

    @Nullable
    public Function1<? super Sale, Unit> favClickListener() {
        return this._favClickListener_OnClickListener;
    }

    /**
     * Wraps the model-aware listener in `WrappedEpoxyModelClickListener` so it fits the single
     * `View.OnClickListener` field. Null clears the field instead of wrapping.
     */
    public SaleItemModel_ itemClickListener(@Nullable OnModelClickListener<SaleItemModel_, SaleItem> listener) {
        onMutation();
        if (listener == null) {
            this._itemClickListener_OnClickListener = null;
        } else {
            this._itemClickListener_OnClickListener = new WrappedEpoxyModelClickListener<SaleItemModel_, SaleItem>(listener);
        }
        return this;
    }

    /**
     * Stores a plain listener directly and overwrites any wrapped listener set before.
     */
    public SaleItemModel_ itemClickListener(@Nullable View.OnClickListener listener) {
        onMutation();
        this._itemClickListener_OnClickListener = listener;
        return this;
    }

    @Nullable
    public View.OnClickListener itemClickListener() {
        return this._itemClickListener_OnClickListener;
    }

    /**
     * Always asks for the whole row. In a 3-span grid, for example, `totalSpanCount` is 3, so this
     * returns 3 and the item fills the width.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * Fails the bind if any setter ran between `addTo` and binding, since the diff and the bound
     * data would then disagree.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            final SaleItem object, final int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to "
                + "the controller and being bound.", position);
    }

    /**
     * The bound listener runs before the check, so a listener that mutates this model triggers the
     * "changed during the bind call" failure.
     */
    @Override
    public void handlePostBind(final SaleItem object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * The unbind listener is notified first. Then both click listeners are cleared, so a recycled
     * `SaleItem` no longer calls callbacks belonging to this model.
     */
    @Override
    public void unbind(SaleItem object) {
        super.unbind(object);

        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        object.setFavClickListener(null);
        object.setItemClickListener(null);
    }

    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * A full bind sets every field. The text holders are resolved against `object.getContext()`,
     * so resource-based text follows the view's current configuration.
     */
    @Override
    public void bind(final SaleItem object) {
        super.bind(object);

        object.setFavoriteVisible(_favoriteVisible_Boolean);
        object.setImageUrl(_imageUrl_String);
        object.setFavClickListener(_favClickListener_OnClickListener);
        object.setIsFavorite(_isFavorite_Boolean);
        object.setItemClickListener(_itemClickListener_OnClickListener);
        object.setModel(model_SaleView);
        object.setDate(_date_StringAttributeData.toString(object.getContext()));
        object.setTitle(_title_StringAttributeData.toString(object.getContext()));
        object.setDescription(_description_StringAttributeData.toString(object.getContext()));
        object.setPromoIcon(_promoIcon_Int);
        object.setIsPreferred(_isPreferred_Boolean);
    }

    /**
     * Any previous model of another type gets a full bind. Otherwise each field is compared with
     * the previous model and only changed ones are pushed to the view.
     */
    @Override
    public void bind(final SaleItem object, EpoxyModel previousModel) {
        if (!(previousModel instanceof SaleItemModel_)) {
            bind(object);
            return;
        }
        SaleItemModel_ that = (SaleItemModel_) previousModel;
        super.bind(object);

        if (_favoriteVisible_Boolean != that._favoriteVisible_Boolean) {
            object.setFavoriteVisible(_favoriteVisible_Boolean);
        }
        // Handles a change between null and non-null first. The second branch covers two non-null
        // URLs that differ, for example "a.png" after "b.png"; null after null sets nothing.
        if ((_imageUrl_String == null) != (that._imageUrl_String == null)) {
            object.setImageUrl(_imageUrl_String);
        } else if (_imageUrl_String != null && !_imageUrl_String.equals(that._imageUrl_String)) {
            object.setImageUrl(_imageUrl_String);
        }
        // Listeners are compared only by presence, matching `equals`. A change from null to a
        // function re-sets it; a change from one function to another does not.
        if ((_favClickListener_OnClickListener == null) != (that._favClickListener_OnClickListener == null)) {
            object.setFavClickListener(_favClickListener_OnClickListener);
        }
        if (_isFavorite_Boolean != that._isFavorite_Boolean) {
            object.setIsFavorite(_isFavorite_Boolean);
        }
        if ((_itemClickListener_OnClickListener == null) != (that._itemClickListener_OnClickListener == null)) {
            object.setItemClickListener(_itemClickListener_OnClickListener);
        }
        // Uses `SaleView.equals`, so an equal but distinct `SaleView` instance does not call
        // `setModel` again.
        if ((model_SaleView == null) != (that.model_SaleView == null)) {
            object.setModel(model_SaleView);
        } else if (model_SaleView != null && !model_SaleView.equals(that.model_SaleView)) {
            object.setModel(model_SaleView);
        }
        // The null branches cannot fire for instances built here, since both the constructor and
        // `reset` create the holders. The change is therefore decided by
        // `StringAttributeData.equals`.
        if ((_date_StringAttributeData == null) != (that._date_StringAttributeData == null)) {
            object.setDate(_date_StringAttributeData.toString(object.getContext()));
        } else if (_date_StringAttributeData != null && !_date_StringAttributeData.equals(that._date_StringAttributeData)) {
            object.setDate(_date_StringAttributeData.toString(object.getContext()));
        }
        if ((_title_StringAttributeData == null) != (that._title_StringAttributeData == null)) {
            object.setTitle(_title_StringAttributeData.toString(object.getContext()));
        } else if (_title_StringAttributeData != null && !_title_StringAttributeData.equals(that._title_StringAttributeData)) {
            object.setTitle(_title_StringAttributeData.toString(object.getContext()));
        }
        if ((_description_StringAttributeData == null) != (that._description_StringAttributeData == null)) {
            object.setDescription(_description_StringAttributeData.toString(object.getContext()));
        } else if (_description_StringAttributeData != null && !_description_StringAttributeData.equals(that._description_StringAttributeData)) {
            object.setDescription(_description_StringAttributeData.toString(object.getContext()));
        }
        if (_promoIcon_Int != that._promoIcon_Int) {
            object.setPromoIcon(_promoIcon_Int);
        }
        if (_isPreferred_Boolean != that._isPreferred_Boolean) {
            object.setIsPreferred(_isPreferred_Boolean);
        }
    }

    /**
     * The user listener is notified before the base class handles the new state.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, SaleItem object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Passes the visible percentages and pixel sizes to the listener unchanged, then to the base
     * class.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, SaleItem object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * Restores every field to the constructor defaults and clears bit 0. Fresh
     * `StringAttributeData` instances replace the old ones rather than clearing them.
     */
    @Override
    public SaleItemModel_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.assignedAttributes_epoxyGeneratedModel.clear();
        this.model_SaleView = null;
        this._isFavorite_Boolean = false;
        this._favoriteVisible_Boolean = false;
        this._promoIcon_Int = 0;
        this._isPreferred_Boolean = false;
        this._imageUrl_String = null;
        this._date_StringAttributeData = new StringAttributeData(null);
        this._title_StringAttributeData = new StringAttributeData(null);
        this._description_StringAttributeData = new StringAttributeData(null);
        this._favClickListener_OnClickListener = null;
        this._itemClickListener_OnClickListener = null;
        super.reset();
        return this;
    }

    /**
     * Overridden only so that chained calls keep the `SaleItemModel_` type; the same holds for
     * `show`, `spanSizeOverride` and the `id` overloads below.
     */
    @Override
    public SaleItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public SaleItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SaleItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SaleItemModel_ spanSizeOverride(
            @Nullable
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * Epoxy uses the id to match this model with the one it replaces when diffing. The variants
     * below compose the id from two longs, strings or numbers.
     */
    @Override
    public SaleItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SaleItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SaleItemModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SaleItemModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SaleItemModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SaleItemModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * Counts as a mutation like any attribute setter, because the listener's presence takes part
     * in `equals` and `hashCode`.
     */
    @Override
    public SaleItemModel_ onBind(
            OnModelBoundListener<SaleItemModel_, SaleItem> listener) {
        this.onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SaleItemModel_ onUnbind(
            OnModelUnboundListener<SaleItemModel_, SaleItem> listener) {
        this.onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SaleItemModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SaleItemModel_, SaleItem> listener) {
        this.onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SaleItemModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<SaleItemModel_, SaleItem> listener) {
        this.onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * `super.equals` compares the base model state first. Listeners are then compared by presence
     * and all other fields by value, which is how Epoxy decides whether a row changed.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SaleItemModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SaleItemModel_ that = (SaleItemModel_) o;
        // Listeners are compared only by whether they are set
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
        if (model_SaleView != null ? !model_SaleView.equals(that.model_SaleView) : that.model_SaleView != null) {
            return false;
        }
        if (_isFavorite_Boolean != that._isFavorite_Boolean) {
            return false;
        }
        if (_favoriteVisible_Boolean != that._favoriteVisible_Boolean) {
            return false;
        }
        if (_promoIcon_Int != that._promoIcon_Int) {
            return false;
        }
        if (_isPreferred_Boolean != that._isPreferred_Boolean) {
            return false;
        }
        if (_imageUrl_String != null ? !_imageUrl_String.equals(that._imageUrl_String) : that._imageUrl_String != null) {
            return false;
        }
        if (_date_StringAttributeData != null ? !_date_StringAttributeData.equals(that._date_StringAttributeData) : that._date_StringAttributeData != null) {
            return false;
        }
        if (_title_StringAttributeData != null ? !_title_StringAttributeData.equals(that._title_StringAttributeData) : that._title_StringAttributeData != null) {
            return false;
        }
        if (_description_StringAttributeData != null ? !_description_StringAttributeData.equals(that._description_StringAttributeData) : that._description_StringAttributeData != null) {
            return false;
        }
        if ((_favClickListener_OnClickListener == null) != (that._favClickListener_OnClickListener == null)) {
            return false;
        }
        return (_itemClickListener_OnClickListener == null) == (that._itemClickListener_OnClickListener == null);
    }

    /**
     * Uses the same fields in the same way as `equals`: listeners add 1 when set and 0 when null.
     * For example, a set item click listener turns the last step into `31 * result + 1`.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (model_SaleView != null ? model_SaleView.hashCode() : 0);
        result = 31 * result + (_isFavorite_Boolean ? 1 : 0);
        result = 31 * result + (_favoriteVisible_Boolean ? 1 : 0);
        result = 31 * result + _promoIcon_Int;
        result = 31 * result + (_isPreferred_Boolean ? 1 : 0);
        result = 31 * result + (_imageUrl_String != null ? _imageUrl_String.hashCode() : 0);
        result = 31 * result + (_date_StringAttributeData != null ? _date_StringAttributeData.hashCode() : 0);
        result = 31 * result + (_title_StringAttributeData != null ? _title_StringAttributeData.hashCode() : 0);
        result = 31 * result + (_description_StringAttributeData != null ? _description_StringAttributeData.hashCode() : 0);
        result = 31 * result + (_favClickListener_OnClickListener != null ? 1 : 0);
        result = 31 * result + (_itemClickListener_OnClickListener != null ? 1 : 0);
        return result;
    }

    /**
     * Lists the attribute values. The favorite click function and the four lifecycle listeners are
     * not included.
     */
    @Override
    public String toString() {
        return "SaleItemModel_{" +
                "model_SaleView=" + model_SaleView +
                ", isFavorite_Boolean=" + _isFavorite_Boolean +
                ", favoriteVisible_Boolean=" + _favoriteVisible_Boolean +
                ", promoIcon_Int=" + _promoIcon_Int +
                ", isPreferred_Boolean=" + _isPreferred_Boolean +
                ", imageUrl_String=" + _imageUrl_String +
                ", date_StringAttributeData=" + _date_StringAttributeData +
                ", title_StringAttributeData=" + _title_StringAttributeData +
                ", description_StringAttributeData=" + _description_StringAttributeData +
                ", itemClickListener_OnClickListener=" + _itemClickListener_OnClickListener +
                "}" + super.toString();
    }

    /**
     * Creates the `SaleItem` with the parent's `Context`. Its layout params give full parent width
     * and a height wrapped to the content.
     */
    @Override
    public SaleItem buildView(ViewGroup parent) {
        Context context = parent.getContext();
        SaleItem view = new SaleItem(context);
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }
}

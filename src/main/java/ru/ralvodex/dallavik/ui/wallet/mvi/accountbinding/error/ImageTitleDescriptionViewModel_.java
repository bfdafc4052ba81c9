/*
 * Describes one full-width list row, built in code rather than from a layout, that shows an image,
 * a title, a description and an optional retry button with its click handler. Callers set the
 * attributes through chained setters while building models; each setter first calls onMutation so
 * the model cannot be changed once it is added to a controller. Text attributes are held as
 * StringAttributeData, which keeps a plain CharSequence, a string resource with arguments or a
 * plurals resource, and resolves it against the view's Context only at bind time. equals and
 * hashCode define what counts as a change, and the two-argument bind uses the same comparisons to
 * push only changed attributes onto a reused view.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.error;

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

import org.jetbrains.annotations.Nullable;

/**
 * Epoxy model for the programmatically created {@link ImageTitleDescriptionView}.
 */
public class ImageTitleDescriptionViewModel_ extends EpoxyModel<ImageTitleDescriptionView> implements GeneratedModel<ImageTitleDescriptionView>, ImageTitleDescriptionViewModelBuilder {
    /**
     * Listeners set through onBind, onUnbind, onVisibilityStateChanged and onVisibilityChanged;
     * each is null until set and is invoked only when non-null.
     */
    public OnModelBoundListener<ImageTitleDescriptionViewModel_, ImageTitleDescriptionView> onBindListener_epoxyGeneratedModel;
    public OnModelUnboundListener<ImageTitleDescriptionViewModel_, ImageTitleDescriptionView> onUnbindListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<ImageTitleDescriptionViewModel_, ImageTitleDescriptionView> onVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<ImageTitleDescriptionViewModel_, ImageTitleDescriptionView> onVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Defaults match what reset restores: retry button hidden and image resource 0.
     */
    public boolean retryButtonVisibility_Boolean = false;
    @DrawableRes
    public int imageResId_Int = 0;
    /**
     * Starts with a null default value, so the three text fields resolve to nothing until a setter
     * gives them a value; reset replaces them with fresh instances of the same kind.
     */
    public StringAttributeData retryButtonTitle_StringAttributeData = new StringAttributeData(null);
    public StringAttributeData title_StringAttributeData = new StringAttributeData(null);
    public StringAttributeData description_StringAttributeData = new StringAttributeData(null);
    /**
     * Holds either a listener passed in directly or a wrapper around an OnModelClickListener, so
     * both retryButtonClickListener overloads end up in this one field.
     */
    @Nullable
    public View.OnClickListener retryButtonClickListener_OnClickListener = null;

    /**
     * Calls super.addTo before addWithDebugValidation, so the model is already in the controller
     * when its current state is recorded for the later validateStateHasNotChangedSinceAdded
     * checks.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Compares the id and other base fields through super.equals, then every attribute; listeners
     * count only by presence, so two models that each have some non-null listener of the same kind
     * are equal even if the listeners differ.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ImageTitleDescriptionViewModel_)) return false;
        if (!super.equals(o)) return false;
        ImageTitleDescriptionViewModel_ that = (ImageTitleDescriptionViewModel_) o;
        if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null))
            return false;
        if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null))
            return false;
        if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        if (retryButtonVisibility_Boolean != that.retryButtonVisibility_Boolean) return false;
        if (imageResId_Int != that.imageResId_Int) return false;
        // Text attributes are compared through StringAttributeData.equals, which compares the
        // stored value or resource and arguments, not the resolved text.
        if (retryButtonTitle_StringAttributeData != null ? !retryButtonTitle_StringAttributeData.equals(that.retryButtonTitle_StringAttributeData) : that.retryButtonTitle_StringAttributeData != null)
            return false;
        if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)
            return false;
        if (description_StringAttributeData != null ? !description_StringAttributeData.equals(that.description_StringAttributeData) : that.description_StringAttributeData != null)
            return false;
        if ((retryButtonClickListener_OnClickListener == null) != (that.retryButtonClickListener_OnClickListener == null))
            return false;
        return true;
    }

    /**
     * Mirrors equals: listeners add 1 or 0, so the hash changes when a listener is set or cleared
     * but not when one non-null listener replaces another; each step multiplies the running value
     * by 31 and adds the next field, e.g. a base hash of 0 followed by a non-null onBind listener
     * gives 31*0+1 = 1 before the next step.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (retryButtonVisibility_Boolean ? 1 : 0);
        result = 31 * result + imageResId_Int;
        result = 31 * result + (retryButtonTitle_StringAttributeData != null ? retryButtonTitle_StringAttributeData.hashCode() : 0);
        result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
        result = 31 * result + (description_StringAttributeData != null ? description_StringAttributeData.hashCode() : 0);
        result = 31 * result + (retryButtonClickListener_OnClickListener != null ? 1 : 0);
        return result;
    }

    /**
     * Lists the attribute values and the retry click listener but none of the four lifecycle
     * listeners, then appends the base description.
     */
    @Override
    public String toString() {
        return "ImageTitleDescriptionViewModel_{" +
                "retryButtonVisibility_Boolean=" + retryButtonVisibility_Boolean +
                ", imageResId_Int=" + imageResId_Int +
                ", retryButtonTitle_StringAttributeData=" + retryButtonTitle_StringAttributeData +
                ", title_StringAttributeData=" + title_StringAttributeData +
                ", description_StringAttributeData=" + description_StringAttributeData +
                ", retryButtonClickListener_OnClickListener=" + retryButtonClickListener_OnClickListener +
                "}" + super.toString();
    }

    /**
     * The view is constructed directly from the parent's Context; with no inflation to supply
     * layout params, it gets explicit ones that fill the parent's width and wrap its content
     * height.
     */
    @Override
    public ImageTitleDescriptionView buildView(ViewGroup parent) {
        ImageTitleDescriptionView v = new ImageTitleDescriptionView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    /**
     * Always throws, since the view comes from buildView and there is no layout resource to switch
     * to.
     */
    @Override
    public ImageTitleDescriptionViewModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    //
    // imageResId
    //

    @Override
    public ImageTitleDescriptionViewModel_ imageResId(@DrawableRes int imageResId) {
        // onMutation runs before the field changes, so a model already added to a controller fails
        // here instead of being silently altered; every setter below follows the same order.
        onMutation();
        this.imageResId_Int = imageResId;
        return this;
    }

    @DrawableRes
    public int imageResId() {
        return imageResId_Int;
    }

    //
    // retryButtonTitle
    //

    @Override
    public ImageTitleDescriptionViewModel_ retryButtonTitle(@androidx.annotation.Nullable CharSequence retryButtonTitle) {
        onMutation();
        this.retryButtonTitle_StringAttributeData.setValue(retryButtonTitle);
        return this;
    }

    /**
     * Resolves the stored value with the given Context, so a resource-based title turns into text
     * here; the result is null when nothing was set.
     */
    @androidx.annotation.Nullable
    public CharSequence getRetryButtonTitle(Context context) {
        return retryButtonTitle_StringAttributeData.toString(context);
    }

    @Override
    public ImageTitleDescriptionViewModel_ retryButtonTitle(@StringRes int retryButtonTitleStringRes) {
        onMutation();
        retryButtonTitle_StringAttributeData.setValue(retryButtonTitleStringRes);
        return this;
    }

    /**
     * The format arguments are stored with the resource id and applied only when the text is
     * resolved, so a bind with a different Context resolves the resource again.
     */
    @Override
    public ImageTitleDescriptionViewModel_ retryButtonTitle(@StringRes int retryButtonTitleStringRes, Object... formatArgs) {
        onMutation();
        retryButtonTitle_StringAttributeData.setValue(retryButtonTitleStringRes, formatArgs);
        return this;
    }

    /**
     * Picks the plural form for quantity, e.g. quantity 1 and quantity 5 can select different
     * strings from the same plurals resource, then formats it with formatArgs.
     */
    @Override
    public ImageTitleDescriptionViewModel_ retryButtonTitleQuantityRes(@PluralsRes int retryButtonTitleStringRes, int quantity, Object... formatArgs) {
        onMutation();
        retryButtonTitle_StringAttributeData.setValue(retryButtonTitleStringRes, quantity, formatArgs);
        return this;
    }

    //
    // title
    //

    @Override
    public ImageTitleDescriptionViewModel_ title(@androidx.annotation.Nullable CharSequence title) {
        onMutation();
        this.title_StringAttributeData.setValue(title);
        return this;
    }

    @androidx.annotation.Nullable
    public CharSequence getTitle(Context context) {
        return title_StringAttributeData.toString(context);
    }

    @Override
    public ImageTitleDescriptionViewModel_ title(@StringRes int titleStringRes) {
        onMutation();
        title_StringAttributeData.setValue(titleStringRes);
        return this;
    }

    @Override
    public ImageTitleDescriptionViewModel_ title(@StringRes int titleStringRes, Object... formatArgs) {
        onMutation();
        title_StringAttributeData.setValue(titleStringRes, formatArgs);
        return this;
    }

    @Override
    public ImageTitleDescriptionViewModel_ titleQuantityRes(@PluralsRes int titleStringRes, int quantity, Object... formatArgs) {
        onMutation();
        title_StringAttributeData.setValue(titleStringRes, quantity, formatArgs);
        return this;
    }

    //
    // description
    //

    @Override
    public ImageTitleDescriptionViewModel_ description(@androidx.annotation.Nullable CharSequence description) {
        onMutation();
        this.description_StringAttributeData.setValue(description);
        return this;
    }

    @androidx.annotation.Nullable
    public CharSequence getDescription(Context context) {
        return description_StringAttributeData.toString(context);
    }

    @Override
    public ImageTitleDescriptionViewModel_ description(@StringRes int descriptionStringRes) {
        onMutation();
        description_StringAttributeData.setValue(descriptionStringRes);
        return this;
    }

    @Override
    public ImageTitleDescriptionViewModel_ description(@StringRes int descriptionStringRes, Object... formatArgs) {
        onMutation();
        description_StringAttributeData.setValue(descriptionStringRes, formatArgs);
        return this;
    }

    @Override
    public ImageTitleDescriptionViewModel_ descriptionQuantityRes(@PluralsRes int descriptionStringRes, int quantity, Object... formatArgs) {
        onMutation();
        description_StringAttributeData.setValue(descriptionStringRes, quantity, formatArgs);
        return this;
    }

    //
    // retryButtonClickListener
    //

    @Override
    public ImageTitleDescriptionViewModel_ retryButtonClickListener(@Nullable View.OnClickListener retryButtonClickListener) {
        onMutation();
        this.retryButtonClickListener_OnClickListener = retryButtonClickListener;
        return this;
    }

    /**
     * Returns whatever is stored, which for the OnModelClickListener overload is the wrapper, not
     * the listener that was passed in.
     */
    @Nullable
    public View.OnClickListener retryButtonClickListener() {
        return retryButtonClickListener_OnClickListener;
    }

    // Custom EpoxyModelClickListener setter

    @Override
    public ImageTitleDescriptionViewModel_ retryButtonClickListener(@Nullable OnModelClickListener<ImageTitleDescriptionViewModel_, ImageTitleDescriptionView> retryButtonClickListener) {
        // A null argument clears the field; otherwise the model-aware listener is wrapped so it
        // can be stored and set on the view as a plain View.OnClickListener.
        onMutation();
        if (retryButtonClickListener == null) {
            this.retryButtonClickListener_OnClickListener = null;
        } else {
            this.retryButtonClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(retryButtonClickListener);
        }
        return this;
    }

    //
    // retryButtonVisibility
    //

    @Override
    public ImageTitleDescriptionViewModel_ retryButtonVisibility(boolean retryButtonVisibility) {
        onMutation();
        this.retryButtonVisibility_Boolean = retryButtonVisibility;
        return this;
    }

    public boolean retryButtonVisibility() {
        return retryButtonVisibility_Boolean;
    }

    //
    // onBind callback
    //
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ImageTitleDescriptionView object, final int position) {
        // Runs before binding and checks that the model was not changed between being added to the
        // controller and being bound; the position is passed along for the error message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bind listener runs first and the validation after it, so a listener that mutates this
     * model during the bind call is caught by the second check.
     */
    @Override
    public void handlePostBind(final ImageTitleDescriptionView object, int position) {
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ImageTitleDescriptionViewModel_ onBind(OnModelBoundListener<ImageTitleDescriptionViewModel_, ImageTitleDescriptionView> listener) {
        onMutation();
        this.onBindListener_epoxyGeneratedModel = listener;
        return this;
    }

    //
    // onUnbind callback
    //
    @Override
    public void unbind(ImageTitleDescriptionView object) {
        // After the base unbind and the optional unbind listener, the click listener is removed
        // from the view so a recycled view does not keep calling back into this model.
        super.unbind(object);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        object.setRetryButtonClickListener(null);
    }

    @Override
    public ImageTitleDescriptionViewModel_ onUnbind(OnModelUnboundListener<ImageTitleDescriptionViewModel_, ImageTitleDescriptionView> listener) {
        onMutation();
        this.onUnbindListener_epoxyGeneratedModel = listener;
        return this;
    }

    //
    // onVisibilityStateChanged callback
    //

    @Override
    public void onVisibilityStateChanged(int visibilityState, ImageTitleDescriptionView object) {
        // The registered listener is called before the base handling, with the view and the new
        // state.
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public ImageTitleDescriptionViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ImageTitleDescriptionViewModel_, ImageTitleDescriptionView> listener) {
        onMutation();
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    //
    // onVisibilityChanged callback
    //

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ImageTitleDescriptionView object) {
        // Forwards the visible fractions and pixel sizes to the listener, if set, before the base
        // handling.
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public ImageTitleDescriptionViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ImageTitleDescriptionViewModel_, ImageTitleDescriptionView> listener) {
        onMutation();
        this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Returns 0 instead of a layout id, since this model has no layout resource.
     */
    @Override
    public int getViewType() {
        return 0;
    }

  /**
   * The id overloads delegate to the base model and only narrow the return type so the chain keeps
   * this type; the id is part of what super.equals compares.
   */
  @Override
  public ImageTitleDescriptionViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ImageTitleDescriptionViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ImageTitleDescriptionViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ImageTitleDescriptionViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ImageTitleDescriptionViewModel_ id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ImageTitleDescriptionViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

    /**
     * show, hide and spanSizeOverride also delegate to the base model and only return this type
     * for chaining.
     */
    @Override
    public ImageTitleDescriptionViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ImageTitleDescriptionViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ImageTitleDescriptionViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public ImageTitleDescriptionViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * Always takes the whole row: in a grid with 4 spans the item spans all 4, regardless of
     * position or item count.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * Restores every field to its initial value, replacing the text holders with new empty
     * instances rather than clearing the old ones, then lets the base model reset its own state.
     */
    @Override
    public ImageTitleDescriptionViewModel_ reset() {
        onBindListener_epoxyGeneratedModel = null;
        onUnbindListener_epoxyGeneratedModel = null;
        onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onVisibilityChangedListener_epoxyGeneratedModel = null;
        retryButtonVisibility_Boolean = false;
        imageResId_Int = 0;
        retryButtonTitle_StringAttributeData = new StringAttributeData(null);
        title_StringAttributeData = new StringAttributeData(null);
        description_StringAttributeData = new StringAttributeData(null);
        retryButtonClickListener_OnClickListener = null;
        super.reset();
        return this;
    }

    /**
     * Full bind: all six attributes are pushed onto the view, and the text fields are resolved
     * with the view's own Context on every call.
     */
    @Override
    public void bind(ImageTitleDescriptionView view) {
        super.bind(view);
        view.setRetryButtonVisibility(retryButtonVisibility_Boolean);
        view.setRetryButtonTitle(retryButtonTitle_StringAttributeData.toString(view.getContext()));
        view.setTitle(title_StringAttributeData.toString(view.getContext()));
        view.setRetryButtonClickListener(retryButtonClickListener_OnClickListener);
        view.setImageResId(imageResId_Int);
        view.setDescription(description_StringAttributeData.toString(view.getContext()));
    }

    /**
     * Diffing bind used when a view is reused: if the previous model is of another type, nothing
     * about the view is assumed and a full bind runs.
     */
    @Override
    public void bind(ImageTitleDescriptionView view, EpoxyModel previousModel) {
        if (!(previousModel instanceof ImageTitleDescriptionViewModel_)) {
            bind(view);
            return;
        }
        ImageTitleDescriptionViewModel_ that = (ImageTitleDescriptionViewModel_) previousModel;
        // super.bind runs for the base model before any attribute is compared, as in the full
        // bind.
        super.bind(view);
        // Each attribute is set only if it differs from the previous model; for example, when only
        // the title changed from one value to another, setTitle is the only view setter called.
        if (retryButtonVisibility_Boolean != that.retryButtonVisibility_Boolean) {
            view.setRetryButtonVisibility(retryButtonVisibility_Boolean);
        }
        if (retryButtonTitle_StringAttributeData != null ? !retryButtonTitle_StringAttributeData.equals(that.retryButtonTitle_StringAttributeData) : that.retryButtonTitle_StringAttributeData != null) {
            view.setRetryButtonTitle(retryButtonTitle_StringAttributeData.toString(view.getContext()));
        }
        if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
            view.setTitle(title_StringAttributeData.toString(view.getContext()));
        }
        // As in equals, the listener is pushed only when one model has a listener and the other
        // does not; when both have one, the view keeps the listener set earlier.
        if ((retryButtonClickListener_OnClickListener == null) != (that.retryButtonClickListener_OnClickListener == null)) {
            view.setRetryButtonClickListener(retryButtonClickListener_OnClickListener);
        }
        if (imageResId_Int != that.imageResId_Int) {
            view.setImageResId(imageResId_Int);
        }
        if (description_StringAttributeData != null ? !description_StringAttributeData.equals(that.description_StringAttributeData) : that.description_StringAttributeData != null) {
            view.setDescription(description_StringAttributeData.toString(view.getContext()));
        }
    }

    /**
     * Always throws for the same reason as layout: there is no layout resource for this view.
     */
    @Override
    @LayoutRes
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }
}

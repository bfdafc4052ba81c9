/*
 * Describes one full-width info block made of an optional top drawable, a title, a description,
 * button text and a click listener, for a TransactionsHistoryInfoHolder view that buildView
 * creates in code instead of inflating it. Every setter calls onMutation and returns this, so a
 * chain of calls configures the model before addTo hands it to an EpoxyController. bind pushes
 * every value into the view. bind(object, previousModel) pushes only the values that differ from
 * the model that was bound before. equals and hashCode compare the values but only whether each
 * listener is present, and the pre- and post-bind hooks check that nothing changed after the model
 * was added.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations.models;

import android.content.Context;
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

import org.jetbrains.annotations.Nullable;

public class TransactionsHistoryInfoHolderModel_ extends EpoxyModel<TransactionsHistoryInfoHolder>
    implements GeneratedModel<TransactionsHistoryInfoHolder>, TransactionsHistoryInfoHolderModelBuilder {
  /**
   * Optional lifecycle callbacks, where null means no callback. equals and hashCode look only at
   * whether each one is set, so swapping one non-null listener for another does not make two
   * models unequal.
   */
  public OnModelBoundListener<TransactionsHistoryInfoHolderModel_, TransactionsHistoryInfoHolder> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<TransactionsHistoryInfoHolderModel_, TransactionsHistoryInfoHolder> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<TransactionsHistoryInfoHolderModel_, TransactionsHistoryInfoHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<TransactionsHistoryInfoHolderModel_, TransactionsHistoryInfoHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * A null default is handed to setDrawableTop unchanged, so the view has to accept null.
   */
  @Nullable
  public Integer drawableTop_Integer = null;
  /**
   * Each text attribute holds whichever kind of value was set last: a plain string resource, a
   * formatted resource, a plural, or a CharSequence. It is turned into text only when a Context is
   * supplied, at bind time or through the getters.
   */
  public StringAttributeData title_StringAttributeData = new StringAttributeData(null);
  public StringAttributeData description_StringAttributeData = new StringAttributeData(null);
  public StringAttributeData buttonText_StringAttributeData = new StringAttributeData(null);
  /**
   * Like the lifecycle listeners, this counts only by presence in equals, hashCode and the partial
   * bind.
   */
  @Nullable
  public View.OnClickListener clickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass registers the model first, and then addWithDebugValidation records its state.
    // Later setter calls can then be caught by validateStateHasNotChangedSinceAdded.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }


  /**
   * The view comes from buildView, so there is no layout resource, and asking for one fails with
   * UnsupportedOperationException.
   */
  @SuppressWarnings("unchecked")
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TransactionsHistoryInfoHolderModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TransactionsHistoryInfoHolderModel_ onBind(
      OnModelBoundListener<TransactionsHistoryInfoHolderModel_, TransactionsHistoryInfoHolder> listener) {
    // onMutation runs before the assignment. That lets the base class catch a change made after
    // the model was added to the controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TransactionsHistoryInfoHolderModel_ onUnbind(OnModelUnboundListener<TransactionsHistoryInfoHolderModel_, TransactionsHistoryInfoHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TransactionsHistoryInfoHolderModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TransactionsHistoryInfoHolderModel_, TransactionsHistoryInfoHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TransactionsHistoryInfoHolderModel_ onVisibilityChanged(OnModelVisibilityChangedListener<TransactionsHistoryInfoHolderModel_, TransactionsHistoryInfoHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Stores a boxed value that may be null. It is compared with equals in diffing, so two separate
   * Integers with the same value count as unchanged.
   */
  public TransactionsHistoryInfoHolderModel_ drawableTop(@Nullable Integer drawableTop) {
    onMutation();
    this.drawableTop_Integer = drawableTop;
    return this;
  }

  @Nullable
  public Integer drawableTop() {
    return drawableTop_Integer;
  }

  /**
   * Only the resource id is stored here. The text is looked up later against the view's Context.
   */
  public TransactionsHistoryInfoHolderModel_ title(@StringRes int stringRes) {
    onMutation();
    title_StringAttributeData.setValue(stringRes);
    return this;
  }

  public TransactionsHistoryInfoHolderModel_ title(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * Stores a plural resource with its quantity, for example quantity 3 with format args (3). The
   * matching plural form is picked when the text is resolved.
   */
  public TransactionsHistoryInfoHolderModel_ titleQuantityRes(@PluralsRes int pluralRes,
      int quantity, Object... formatArgs) {
    onMutation();
    title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * Stores literal text. Whichever title setter is called last decides what the title shows.
   */
  public TransactionsHistoryInfoHolderModel_ title(@androidx.annotation.Nullable CharSequence text) {
    onMutation();
    title_StringAttributeData.setValue(text);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getTitle(Context context) {
    return title_StringAttributeData.toString(context);
  }

  /**
   * Works like the title setters, but fills the description attribute.
   */
  public TransactionsHistoryInfoHolderModel_ description(@StringRes int stringRes) {
    onMutation();
    description_StringAttributeData.setValue(stringRes);
    return this;
  }

  public TransactionsHistoryInfoHolderModel_ description(@StringRes int stringRes,
      Object... formatArgs) {
    onMutation();
    description_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  public TransactionsHistoryInfoHolderModel_ descriptionQuantityRes(
      @PluralsRes int pluralRes, int quantity, Object... formatArgs) {
    onMutation();
    description_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public TransactionsHistoryInfoHolderModel_ description(@androidx.annotation.Nullable CharSequence text) {
    onMutation();
    description_StringAttributeData.setValue(text);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getDescription(Context context) {
    return description_StringAttributeData.toString(context);
  }

  /**
   * Works like the title setters, but fills the button text attribute.
   */
  public TransactionsHistoryInfoHolderModel_ buttonText(@StringRes int stringRes) {
    onMutation();
    buttonText_StringAttributeData.setValue(stringRes);
    return this;
  }

  public TransactionsHistoryInfoHolderModel_ buttonText(@StringRes int stringRes,
      Object... formatArgs) {
    onMutation();
    buttonText_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  public TransactionsHistoryInfoHolderModel_ buttonTextQuantityRes(
      @PluralsRes int pluralRes, int quantity, Object... formatArgs) {
    onMutation();
    buttonText_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public TransactionsHistoryInfoHolderModel_ buttonText(@androidx.annotation.Nullable CharSequence text) {
    onMutation();
    buttonText_StringAttributeData.setValue(text);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getButtonText(Context context) {
    return buttonText_StringAttributeData.toString(context);
  }

  public TransactionsHistoryInfoHolderModel_ clickListener(
    @Nullable View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  /**
   * Wraps the model-aware listener in a plain View.OnClickListener, so one field serves both
   * overloads. A null argument clears the field instead of wrapping null.
   */
  public TransactionsHistoryInfoHolderModel_ clickListener(
    @Nullable OnModelClickListener<TransactionsHistoryInfoHolderModel_, TransactionsHistoryInfoHolder> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TransactionsHistoryInfoHolder object, final int position) {
    // Throws with this message if a setter ran between addTo and binding, which would otherwise
    // bind values Epoxy did not diff.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TransactionsHistoryInfoHolder object, int position) {
    // The bound listener runs first, and only then is the state checked again. Any change the
    // listener makes to the model is therefore reported as a change during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The model always takes the whole row in a grid. For example, totalSpanCount 3 returns 3
    // whatever the position.
    return totalSpanCount;
  }

  @Override
  public void unbind(TransactionsHistoryInfoHolder object) {
    // Runs the unbound listener and then clears the view's click listener, so a recycled view does
    // not keep this model's listener.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener(null);
  }

  @Override
  public void bind(TransactionsHistoryInfoHolder object) {
    super.bind(object);
    object.setButtonText(buttonText_StringAttributeData.toString(object.getContext()));
    object.setClickListener(clickListener_OnClickListener);
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setDescription(description_StringAttributeData.toString(object.getContext()));
    object.setDrawableTop(drawableTop_Integer);
  }

  @SuppressWarnings({"unchecked", "EqualsReplaceableByObjectsCall"})
  @Override
  public void bind(final TransactionsHistoryInfoHolder object, EpoxyModel previousModel) {
    // A previous model of another type cannot be diffed, so the full bind is used.
    if (!(previousModel instanceof TransactionsHistoryInfoHolderModel_)) {
      bind(object);
      return;
    }
    TransactionsHistoryInfoHolderModel_ that = (TransactionsHistoryInfoHolderModel_) previousModel;
    super.bind(object);
    // Each field is pushed only when it differs from the previous model. For example, if the title
    // changes from "A" to "B" and the description stays the same, only setTitle runs.
    if ((buttonText_StringAttributeData != null ? !buttonText_StringAttributeData.equals(that.buttonText_StringAttributeData) : that.buttonText_StringAttributeData != null)) {
      object.setButtonText(buttonText_StringAttributeData.toString(object.getContext()));
    }
    // The listener is re-set only when it switches between null and non-null, which mirrors
    // equals. If both old and new are non-null, the view keeps the listener object it already has.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    if ((description_StringAttributeData != null ? !description_StringAttributeData.equals(that.description_StringAttributeData) : that.description_StringAttributeData != null)) {
      object.setDescription(description_StringAttributeData.toString(object.getContext()));
    }
    if ((drawableTop_Integer != null ? !drawableTop_Integer.equals(that.drawableTop_Integer) : that.drawableTop_Integer != null)) {
      object.setDrawableTop(drawableTop_Integer);
    }
  }

  @Override
  public TransactionsHistoryInfoHolderModel_ reset() {
    // Restores every field to its starting default. The text attributes get fresh
    // StringAttributeData objects instead of being cleared in place, then the superclass resets
    // its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    drawableTop_Integer = null;
    title_StringAttributeData = new StringAttributeData(null);
    description_StringAttributeData = new StringAttributeData(null);
    buttonText_StringAttributeData = new StringAttributeData(null);
    clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TransactionsHistoryInfoHolder object) {
    // The user callback runs before the base class handles the visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TransactionsHistoryInfoHolder object) {
    // The user callback gets the visible fractions and pixel sizes before the base class sees
    // them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TransactionsHistoryInfoHolderModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TransactionsHistoryInfoHolderModel_ that = (TransactionsHistoryInfoHolderModel_) o;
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
    if ((drawableTop_Integer != null ? !drawableTop_Integer.equals(that.drawableTop_Integer) : that.drawableTop_Integer != null)) {
      return false;
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      return false;
    }
    if ((description_StringAttributeData != null ? !description_StringAttributeData.equals(that.description_StringAttributeData) : that.description_StringAttributeData != null)) {
      return false;
    }
    if ((buttonText_StringAttributeData != null ? !buttonText_StringAttributeData.equals(that.buttonText_StringAttributeData) : that.buttonText_StringAttributeData != null)) {
      return false;
    }
    return (clickListener_OnClickListener == null) == (that.clickListener_OnClickListener == null);
  }

  @Override
  public int hashCode() {
    // Follows equals: each listener adds 1 or 0, and the other fields add their own hash, folded
    // in with the usual 31 multiplier.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (drawableTop_Integer != null ? drawableTop_Integer.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (description_StringAttributeData != null ? description_StringAttributeData.hashCode() : 0);
    result = 31 * result + (buttonText_StringAttributeData != null ? buttonText_StringAttributeData.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public int getViewType() {
    // Returns a fixed view type, because there is no layout resource to take one from.
    return 0;
  }

  @Override
  public String toString() {
    // Lists the drawable, the texts and the click listener, but not the lifecycle listeners, and
    // appends the superclass's text.
    return "TransactionsHistoryInfoHolderModel_{" +
        "drawableTop_Integer=" + drawableTop_Integer +
        ", title_StringAttributeData=" + title_StringAttributeData +
        ", description_StringAttributeData=" + description_StringAttributeData +
        ", buttonText_StringAttributeData=" + buttonText_StringAttributeData +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public TransactionsHistoryInfoHolder buildView(ViewGroup parent) {
    // Create the view instead of inflating it from XML
    TransactionsHistoryInfoHolder view = new TransactionsHistoryInfoHolder(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public TransactionsHistoryInfoHolderModel_ spanSizeOverride(
    @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback arg) {
    // The remaining overrides pass straight to the superclass and return this, so a chain of calls
    // keeps this model's type.
    super.spanSizeOverride(arg);
    return this;
  }

  @Override
  public TransactionsHistoryInfoHolderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TransactionsHistoryInfoHolderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TransactionsHistoryInfoHolderModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * The id overloads map keys or numbers onto the model id that Epoxy uses to match models between
   * builds.
   */
  @Override
  public TransactionsHistoryInfoHolderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TransactionsHistoryInfoHolderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TransactionsHistoryInfoHolderModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TransactionsHistoryInfoHolderModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TransactionsHistoryInfoHolderModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TransactionsHistoryInfoHolderModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }
}

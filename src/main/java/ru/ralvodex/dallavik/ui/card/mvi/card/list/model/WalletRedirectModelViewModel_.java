/*
 * Epoxy model for a redirect row that shows an icon and a title and responds to clicks. Each
 * chained setter marks a mutation, then records its value. The title is kept in a
 * StringAttributeData that holds text or resource ids and is resolved with the view's Context only
 * at bind time. A full bind pushes the click listener, title and icon onto a view built in code; a
 * bind against an earlier model of the same type pushes only the values that differ. equals and
 * hashCode compare icon and title by value but listeners only by presence, which decides both what
 * the diff treats as changed and what post-add validation checks.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list.model;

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

public class WalletRedirectModelViewModel_ extends EpoxyModel<WalletRedirectModelView> implements GeneratedModel<WalletRedirectModelView>, WalletRedirectModelViewModelBuilder {
  /**
   * Set through onBind and called from handlePostBind; null means no callback.
   */
  public OnModelBoundListener<WalletRedirectModelViewModel_, WalletRedirectModelView> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Set through onUnbind and called after the base unbind, before the click handler is cleared.
   */
  public OnModelUnboundListener<WalletRedirectModelViewModel_, WalletRedirectModelView> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<WalletRedirectModelViewModel_, WalletRedirectModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<WalletRedirectModelViewModel_, WalletRedirectModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * The drawable resource for the icon; 0 is the default and is what reset restores.
   */
  @DrawableRes
  public int iconRes_Int = 0;

  /**
   * Holds the title in whatever form was last set. It starts with no value, and the title setters
   * change this same instance in place.
   */
  public StringAttributeData titleText_StringAttributeData = new StringAttributeData(null);
  /**
   * The click handler is pushed to the view on bind and cleared on unbind; null means none.
   */
  @Nullable
  public View.OnClickListener clickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state that later validation compares against, so changes made after this point
    // are detected.
    addWithDebugValidation(controller);
  }

  @Override
  public WalletRedirectModelView buildView(ViewGroup parent) {
    WalletRedirectModelView v = new WalletRedirectModelView(parent.getContext());
    // Built in code, so layout params are set here: full list width and height that wraps the
    // content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // No layout resource backs this model, so asking for one always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, WalletRedirectModelView object,
      final int position) {
    // If the model changed after addTo, this throws before any property reaches the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final WalletRedirectModelView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Re-checked after the bound listener, so a change made during bind or by the listener is
    // caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(WalletRedirectModelView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Cleared after the unbound listener runs, so a recycled view does not keep firing this
    // model's handler.
    object.setClickListener(null);
  }

  @Override
  public void bind(final WalletRedirectModelView object) {
    super.bind(object);
    // A full bind sets all three properties: click listener, then title, then icon.
    object.setClickListener(clickListener_OnClickListener);
    // The title becomes text here, resolved through the view's Context, so resource and plural
    // forms are looked up at bind time.
    object.setTitleText(titleText_StringAttributeData.toString(object.getContext()));
    object.setIconRes(iconRes_Int);
  }

  @Override
  public void bind(final WalletRedirectModelView object, EpoxyModel previousModel) {
    // With a model of another type there is nothing to diff, so a full bind runs instead.
    if (!(previousModel instanceof WalletRedirectModelViewModel_)) {
      bind(object);
      return;
    }
    WalletRedirectModelViewModel_ that = (WalletRedirectModelViewModel_) previousModel;
    super.bind(object);
    // Only a switch between set and unset updates the view; two different non-null listeners count
    // as unchanged, matching equals.
    if (((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null))) {
      object.setClickListener(clickListener_OnClickListener);
    }
    // Title data is compared by value, so the view's text is reset only when the title source
    // differs from the previous model's.
    if (titleText_StringAttributeData != null ? !titleText_StringAttributeData.equals(that.titleText_StringAttributeData) : that.titleText_StringAttributeData != null) {
      object.setTitleText(titleText_StringAttributeData.toString(object.getContext()));
    }
    // The icon is reapplied only when the resource id differs, such as a change from 0 to a real
    // drawable.
    if (iconRes_Int != that.iconRes_Int) {
      object.setIconRes(iconRes_Int);
    }
  }

  @Override
  public WalletRedirectModelViewModel_ id(long id) {
    // Each id overload delegates to the base and returns this typed as
    // WalletRedirectModelViewModel_, keeping chains typed.
    super.id(id);
    return this;
  }

  @Override
  public WalletRedirectModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WalletRedirectModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WalletRedirectModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WalletRedirectModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public WalletRedirectModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WalletRedirectModelViewModel_ layout(@LayoutRes int layoutRes) {
    // Layout ids cannot apply to a view built in code, so this always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public WalletRedirectModelViewModel_ onBind(
      OnModelBoundListener<WalletRedirectModelViewModel_, WalletRedirectModelView> listener) {
    // The mutation is marked before the field changes, so a change to an already-added model can
    // be flagged first.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public WalletRedirectModelViewModel_ onUnbind(
      OnModelUnboundListener<WalletRedirectModelViewModel_, WalletRedirectModelView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public WalletRedirectModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WalletRedirectModelViewModel_, WalletRedirectModelView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public WalletRedirectModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WalletRedirectModelViewModel_, WalletRedirectModelView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth, int visibleHeight, int visibleWidth, WalletRedirectModelView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The listener receives the visibility figures before the base class.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      WalletRedirectModelView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener sees the new visibility state, then the base class handles it.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public WalletRedirectModelViewModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.iconRes_Int = 0;
    // A fresh StringAttributeData replaces the old one instead of clearing it, because the title
    // setters change that object in place.
    this.titleText_StringAttributeData = new StringAttributeData(null);
    // All properties return to their field defaults before the base reset, so a reused model
    // starts empty.
    this.clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public WalletRedirectModelViewModel_ hide() {
    // hide and the show methods only narrow the return type for chaining.
    super.hide();
    return this;
  }

  @Override
  public WalletRedirectModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public WalletRedirectModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WalletRedirectModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @DrawableRes
  public int iconRes() {
    // Returns the stored id as is; it is 0 when no icon was set or after reset.
    return iconRes_Int;
  }

  @Override
  public WalletRedirectModelViewModel_ iconRes(@DrawableRes int iconRes) {
    // Mutation is marked first, so a change after the model was added can be flagged before the
    // icon changes.
    onMutation();
    this.iconRes_Int = iconRes;
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getTitleText(Context context) {
    // Resolves the stored title with the given Context; the result may be null.
    return titleText_StringAttributeData.toString(context);
  }

  @Override
  public WalletRedirectModelViewModel_ titleText(@androidx.annotation.Nullable CharSequence titleText) {
    onMutation();
    // The same data object is updated, and the last title call wins whichever form it uses.
    this.titleText_StringAttributeData.setValue(titleText);
    return this;
  }

  @Override
  public WalletRedirectModelViewModel_ titleText(@StringRes int titleTextStringRes) {
    onMutation();
    // Only the resource id is stored; turning it into text waits for a Context at bind.
    this.titleText_StringAttributeData.setValue(titleTextStringRes);
    return this;
  }

  @Override
  public WalletRedirectModelViewModel_ titleText(@StringRes int titleTextStringRes,
      Object... titleTextFormatArgs) {
    onMutation();
    // The format arguments are stored with the resource and applied when the title is resolved.
    this.titleText_StringAttributeData.setValue(titleTextStringRes, titleTextFormatArgs);
    return this;
  }

  @Override
  public WalletRedirectModelViewModel_ titleTextQuantityRes(@PluralsRes int titleTextPluralRes,
      int quantity, Object... titleTextFormatArgs) {
    onMutation();
    // For example, a call with a plural id, quantity 3 and argument 3 stores all three; bind later
    // picks the form for 3 and fills it in.
    this.titleText_StringAttributeData.setValue(titleTextPluralRes, quantity, titleTextFormatArgs);
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    // Returns the stored handler, which may be a wrapper made from a model-aware listener.
    return clickListener_OnClickListener;
  }

  @Override
  public WalletRedirectModelViewModel_ clickListener(
      @Nullable OnModelClickListener<WalletRedirectModelViewModel_, WalletRedirectModelView> clickListener) {
    onMutation();
    // Null clears the handler. Otherwise the model-aware listener is wrapped in
    // WrappedEpoxyModelClickListener, so the view can hold it as an ordinary View.OnClickListener.
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public WalletRedirectModelViewModel_ clickListener(
      @Nullable View.OnClickListener clickListener) {
    onMutation();
    // Stored unchanged, replacing any wrapped listener set earlier.
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the full width; in a grid of 4 spans this row takes all 4.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // There is no layout id for this model, so 0 is returned in its place.
    return 0;
  }

  @Override
  public String toString() {
    // Lists icon, title data and click handler, followed by the base description.
    return "WalletRedirectModelViewModel_{"
        + "iconRes_Int=" + iconRes_Int
        + ", titleText_StringAttributeData=" + titleText_StringAttributeData
        + ", clickListener_OnClickListener=" + clickListener_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof WalletRedirectModelViewModel_)) {
      return false;
    }
    // Base equality covers state held by EpoxyModel, such as the id, before the fields below are
    // checked.
    if (!super.equals(o)) {
      return false;
    }
    WalletRedirectModelViewModel_ that = (WalletRedirectModelViewModel_) o;
    // Listeners count only by presence, so swapping one bound listener for another leaves models
    // equal.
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
    // The icon and title are compared by value, so a different drawable or title text makes the
    // models unequal.
    if (iconRes_Int != that.iconRes_Int) {
      return false;
    }
    if (titleText_StringAttributeData != null ? !titleText_StringAttributeData.equals(that.titleText_StringAttributeData) : that.titleText_StringAttributeData != null) {
      return false;
    }
    // Like the other listeners, the click handler matters only by whether it is set.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, at each step of the 31-multiplier chain.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // The icon adds its raw id, the title adds its own hash or 0, and the click handler adds only
    // 1 or 0, so different handlers that are both set hash the same.
    result = 31 * result + iconRes_Int;
    result = 31 * result + (titleText_StringAttributeData != null ? titleText_StringAttributeData.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }
}

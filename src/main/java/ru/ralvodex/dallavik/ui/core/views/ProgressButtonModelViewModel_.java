/*
 * Describes one full-width list row backed by ProgressButtonModelView, which is built in code
 * rather than inflated from a layout, and carries its text and click listener into that view.
 * Setters store values on the model and return it for chaining. Each setter calls onMutation
 * first, so Epoxy can reject edits made after the model was added to a controller. The
 * one-argument bind pushes the click listener and resolved text into the view, the two-argument
 * bind touches only attributes that differ from the previous model, and unbind clears the
 * listener. The bind, unbind and visibility listeners are stored here and called from the matching
 * hooks.
 */
package ru.ralvodex.dallavik.ui.core.views;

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

public class ProgressButtonModelViewModel_ extends EpoxyModel<ProgressButtonModelView> implements GeneratedModel<ProgressButtonModelView>, ProgressButtonModelViewModelBuilder {
  /**
   * Called from handlePostBind after the view is bound. In equals and hashCode, only whether it is
   * set counts, not which listener it is.
   */
  public OnModelBoundListener<ProgressButtonModelViewModel_, ProgressButtonModelView> onBindListener;

  public OnModelUnboundListener<ProgressButtonModelViewModel_, ProgressButtonModelView> onUnbindListener;

  public OnModelVisibilityStateChangedListener<ProgressButtonModelViewModel_, ProgressButtonModelView> onVisibilityStateChangedListener;

  public OnModelVisibilityChangedListener<ProgressButtonModelViewModel_, ProgressButtonModelView> onVisibilityChangedListener;

  /**
   * Holds the button text in whichever form was last set: a CharSequence, a string resource with
   * or without format arguments, or a plurals resource with a quantity. It starts as null and is
   * resolved against a Context only in bind or getText.
   */
  public StringAttributeData textAttribute = new StringAttributeData(null);

  /**
   * Passed to the view in bind and replaced with null in unbind. It may hold a plain listener or a
   * wrapped model click listener.
   */
  @Nullable
  public View.OnClickListener clickListener = null;


  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view is created in buildView, so there is no layout resource to report and asking for
    // one fails at once.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs the debug checks after the base class has attached the model to the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof ProgressButtonModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    // Listeners are compared only by presence, so two models whose click listeners are different
    // non-null objects are still equal. Text is compared by value.
    ProgressButtonModelViewModel_ that = (ProgressButtonModelViewModel_) o;
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if (textAttribute != null ? !textAttribute.equals(that.textAttribute) : that.textAttribute != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0 instead of its own hash, so replacing one listener
    // with another leaves the hash as it was. Only the text and the presence of listeners move it.
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (textAttribute != null ? textAttribute.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the text and the click listener; the bind, unbind and visibility listeners are
    // left out of the string.
    return "ProgressButtonModelViewModel_{"
        + "text_StringAttributeData=" + textAttribute
        + ", clickListener_OnClickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  public int getViewType() {
    // No layout id exists to serve as the view type, so every instance reports 0.
    return 0;
  }

  @Override
  public ProgressButtonModelView buildView(ViewGroup parent) {
    // The view is made from the parent's context, and MarginLayoutParams fill the width, wrap the
    // height and still accept margins.
    ProgressButtonModelView v_ = new ProgressButtonModelView(parent.getContext());
    v_.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v_;
  }

  @Override
  public void handlePostBind(final ProgressButtonModelView object, int position) {
    // The bind listener runs first, so the check after it catches any change that listener makes
    // to the model during the bind.
    if (onBindListener != null) {
      onBindListener.onModelBound(this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ProgressButtonModelView object,
      final int position) {

    // Fails if the model was altered after being added to the controller and before this bind
    // began.
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ProgressButtonModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ProgressButtonModelViewModel_ layout(@LayoutRes int layoutRes) {
    // A layout cannot be swapped in because the view is always built by buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ProgressButtonModelViewModel_ onBind(
      OnModelBoundListener<ProgressButtonModelViewModel_, ProgressButtonModelView> listener) {
    // Every setter calls onMutation before writing, so a change to a model already added to a
    // controller is caught.
    onMutation();
    this.onBindListener = listener;
    return this;
  }

  @Override
  public ProgressButtonModelViewModel_ onUnbind(
      OnModelUnboundListener<ProgressButtonModelViewModel_, ProgressButtonModelView> listener) {
    onMutation();
    this.onUnbindListener = listener;
    return this;
  }

  @Override
  public ProgressButtonModelViewModel_ reset() {
    this.onBindListener = null;
    this.onUnbindListener = null;
    this.onVisibilityStateChangedListener = null;
    this.onVisibilityChangedListener = null;
    // A fresh StringAttributeData is made rather than clearing the old one, so the text goes back
    // to its starting null value.
    this.textAttribute = new StringAttributeData(null);
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public ProgressButtonModelViewModel_ textQuantityRes(@PluralsRes int stringId, int quantity,
      Object... formatArgs) {
    onMutation();
    // Stores the plurals id, quantity and arguments. The quantity picks the plural form only when
    // the text is resolved in bind, so quantity 1 and quantity 5 can give different strings from
    // the same id.
    this.textAttribute.setValue(stringId, quantity, formatArgs);
    return this;
  }

  @Override
  public void unbind(ProgressButtonModelView object) {
    // The unbind listener sees the view after the base unbind and before its click listener is
    // removed. Clearing the listener keeps a recycled view from calling back into this model's
    // listener.
    super.unbind(object);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }
    object.setClickListener(null);
  }

  @Override
  public void bind(final ProgressButtonModelView object) {
    super.bind(object);
    object.setClickListener(clickListener);
    // Text is resolved with the view's context, so resource ids and format arguments become a
    // string only here.
    object.setText(textAttribute.toString(object.getContext()));
  }

  @Override
  public ProgressButtonModelViewModel_ clickListener(
      @Nullable OnModelClickListener<ProgressButtonModelViewModel_, ProgressButtonModelView> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      // The wrapper turns a model-aware listener into a plain View.OnClickListener, so both
      // clickListener overloads share one field. Null removes the listener.
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
      ProgressButtonModelView view) {
    if (onVisibilityChangedListener != null) {
      // The model's own listener gets the visibility values before the base class handles them.
      onVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState, ProgressButtonModelView view) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public ProgressButtonModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ProgressButtonModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ProgressButtonModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getText(Context context) {
    // Resolves the stored text against the given context, the same way bind does.
    return textAttribute.toString(context);
  }

  @Override
  public ProgressButtonModelViewModel_ text(@androidx.annotation.Nullable CharSequence text) {
    onMutation();
    this.textAttribute.setValue(text);
    return this;
  }

  @Override
  public void bind(ProgressButtonModelView object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so the full bind runs.
    if (!(previousModel instanceof ProgressButtonModelViewModel_)) {
      bind(object);
      return;
    }
    ProgressButtonModelViewModel_ that = (ProgressButtonModelViewModel_) previousModel;
    super.bind(object);
    // The click listener is set again only when it goes from null to non-null or back. A different
    // non-null listener is not pushed, which matches equals.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    // Text is reapplied only when it differs by value. For example, text("Save") followed on the
    // next model by text("Save") skips setText, while text("Saving") calls it.
    if (textAttribute != null ? !textAttribute.equals(that.textAttribute) : that.textAttribute != null) {
      object.setText(textAttribute.toString(object.getContext()));
    }
  }

  @Override
  public ProgressButtonModelViewModel_ clickListener(
      @Nullable View.OnClickListener clickListener) {
    onMutation();
    // Stored as given; unlike the model-aware overload, it is not wrapped.
    this.clickListener = clickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public ProgressButtonModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ProgressButtonModelViewModel_, ProgressButtonModelView> onVisibilityChanged) {
    onMutation();
    this.onVisibilityChangedListener = onVisibilityChanged;
    return this;
  }

  @Override
  public ProgressButtonModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProgressButtonModelViewModel_, ProgressButtonModelView> onVisibilityStateChanged) {
    onMutation();
    this.onVisibilityStateChangedListener = onVisibilityStateChanged;
    return this;
  }

  @Override
  public ProgressButtonModelViewModel_ text(@StringRes int stringRes) {
    onMutation();
    this.textAttribute.setValue(stringRes);
    return this;
  }

  @Override
  public ProgressButtonModelViewModel_ text(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    this.textAttribute.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public ProgressButtonModelViewModel_ id(long id) {
    // Each id overload hands the key to the base class and returns this model so calls can be
    // chained.
    super.id(id);
    return this;
  }

  @Override
  public ProgressButtonModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ProgressButtonModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ProgressButtonModelViewModel_ id(
      @androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProgressButtonModelViewModel_ id(
      @androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeyParts) {
    super.id(key, otherKeyParts);
    return this;
  }

  @Override
  public ProgressButtonModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Every row spans all columns, for example 3 spans out of 3 in a three-column grid, whatever
    // its position.
    return totalSpanCount;
  }
}

/*
 * Epoxy model for an error row whose view is built in code. It stores an error title, an error
 * text and a click listener, and pushes them onto a WalletErrorModelView when bound. Each setter
 * calls onMutation and returns this. The checks in addTo, handlePreBind and handlePostBind catch
 * state that changed after adding, before binding or during the bound listener. Binding against a
 * previous model of the same type re-applies only the attributes that differ. equals and hashCode
 * compare listeners by presence alone, so a new listener instance does not count as a change.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.models;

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

public class WalletErrorModelViewModel_ extends EpoxyModel<WalletErrorModelView> implements GeneratedModel<WalletErrorModelView>, WalletErrorModelViewModelBuilder {
  public OnModelBoundListener<WalletErrorModelViewModel_, WalletErrorModelView> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<WalletErrorModelViewModel_, WalletErrorModelView> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<WalletErrorModelViewModel_, WalletErrorModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<WalletErrorModelViewModel_, WalletErrorModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Both text holders start as StringAttributeData built with null. Whichever form was set is
   * turned into a CharSequence only when a Context is available at bind time.
   */
  public StringAttributeData errorTitle_StringAttributeData = new StringAttributeData(null);

  public StringAttributeData errorText_StringAttributeData = new StringAttributeData(null);

  /**
   * Holds either a plain listener or a wrapped model listener. Null means no click handling is
   * set.
   */
  @Nullable
  public View.OnClickListener clickListener_OnClickListener = null;

  public WalletErrorModelViewModel_() {
    super();
  }


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation runs after registration with the controller. The pre-bind and
    // post-bind checks compare against the model as it was when added.
    addWithDebugValidation(controller);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view comes from buildView, so there is no layout resource, and asking for one fails with
    // UnsupportedOperationException.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public WalletErrorModelViewModel_ layout(@LayoutRes int layoutRes) {
    // Choosing a layout is refused for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public WalletErrorModelViewModel_ errorTitle(@StringRes int errorTitleRes) {
    // onMutation runs before the value changes so that an edit made after the model was added can
    // be detected.
    onMutation();
    errorTitle_StringAttributeData.setValue(errorTitleRes);
    return this;
  }

  @Override
  public WalletErrorModelViewModel_ errorTitle(@StringRes int errorTitleRes,
      Object... errorTitleRes_StringArgs) {
    onMutation();
    errorTitle_StringAttributeData.setValue(errorTitleRes, errorTitleRes_StringArgs);
    return this;
  }

  @Override
  public WalletErrorModelViewModel_ errorTitle(@androidx.annotation.Nullable CharSequence errorTitle) {
    onMutation();
    errorTitle_StringAttributeData.setValue(errorTitle);
    return this;
  }

  @Override
  public WalletErrorModelViewModel_ errorTitleQuantityRes(@PluralsRes int errorTitleRes,
      int quantity, Object... errorTitleRes_StringArgs) {
    onMutation();
    errorTitle_StringAttributeData.setValue(errorTitleRes, quantity, errorTitleRes_StringArgs);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getErrorTitle(Context context) {
    // Resolves whichever title form was stored, using the given Context. The result may be null,
    // as annotated.
    return errorTitle_StringAttributeData.toString(context);
  }

  @Override
  public WalletErrorModelViewModel_ errorText(@StringRes int errorTextRes) {
    onMutation();
    errorText_StringAttributeData.setValue(errorTextRes);
    return this;
  }

  @Override
  public WalletErrorModelViewModel_ errorText(@StringRes int errorTextRes,
      Object... errorTextRes_StringArgs) {
    onMutation();
    errorText_StringAttributeData.setValue(errorTextRes, errorTextRes_StringArgs);
    return this;
  }

  @Override
  public WalletErrorModelViewModel_ errorText(@androidx.annotation.Nullable CharSequence errorText) {
    onMutation();
    errorText_StringAttributeData.setValue(errorText);
    return this;
  }

  @Override
  public WalletErrorModelViewModel_ errorTextQuantityRes(@PluralsRes int errorTextRes, int quantity,
      Object... errorTextRes_StringArgs) {
    onMutation();
    errorText_StringAttributeData.setValue(errorTextRes, quantity, errorTextRes_StringArgs);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getErrorText(Context context) {
    return errorText_StringAttributeData.toString(context);
  }

  @Override
  public WalletErrorModelViewModel_ clickListener(
      @Nullable OnModelClickListener<WalletErrorModelViewModel_, WalletErrorModelView> clickListener) {
    onMutation();
    // Null clears the slot. Otherwise the model listener is wrapped in
    // WrappedEpoxyModelClickListener, so both overloads share one View.OnClickListener field.
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public WalletErrorModelViewModel_ clickListener(
      @Nullable View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    // For the model-aware overload, this returns the wrapper rather than the listener that was
    // passed in.
    return clickListener_OnClickListener;
  }

  @Override
  public WalletErrorModelViewModel_ onBind(
      OnModelBoundListener<WalletErrorModelViewModel_, WalletErrorModelView> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public WalletErrorModelViewModel_ onUnbind(
      OnModelUnboundListener<WalletErrorModelViewModel_, WalletErrorModelView> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public WalletErrorModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WalletErrorModelViewModel_, WalletErrorModelView> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final WalletErrorModelView object) {
    // The caller's listener runs before the base handling, and only when one is set.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public WalletErrorModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WalletErrorModelViewModel_, WalletErrorModelView> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final WalletErrorModelView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder,
      final WalletErrorModelView object, final int position) {
    // Detects a setter called between addTo and this bind; the position is passed along for the
    // report.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final WalletErrorModelView object, int position) {
    // The bound listener runs before the check below, so a setter called from inside the listener
    // is reported as a change during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WalletErrorModelViewModel_ reset() {
    // Drops every listener and replaces both text holders with new ones built with null, then lets
    // super.reset handle the base model's own fields last.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    errorTitle_StringAttributeData = new StringAttributeData(null);
    errorText_StringAttributeData = new StringAttributeData(null);
    clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public WalletErrorModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WalletErrorModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WalletErrorModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WalletErrorModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WalletErrorModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public WalletErrorModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WalletErrorModelViewModel_ show() {
      super.show();
      return this;
  }

  @Override
  public WalletErrorModelViewModel_ show(boolean show) {
      super.show(show);
      return this;
  }

  @Override
  public WalletErrorModelViewModel_ hide() {
      super.hide();
      return this;
  }

  @Override
  public void bind(WalletErrorModelView object) {
    super.bind(object);
    // Applies the click listener, then the text, then the title. Both strings are resolved with
    // the view's own Context, so resource forms are looked up only at this point.
    object.setClickListener(clickListener_OnClickListener);
    object.setErrorText(errorText_StringAttributeData.toString(object.getContext()));
    object.setErrorTitle(errorTitle_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void bind(WalletErrorModelView object, EpoxyModel<?> previousModel) {
    // A previous model of another type gives nothing to compare against, so the full bind runs
    // instead.
    if (!(previousModel instanceof WalletErrorModelViewModel_)) {
      bind(object);
      return;
    }
    WalletErrorModelViewModel_ that = (WalletErrorModelViewModel_) previousModel;
    super.bind(object);
    // setClickListener is called here only when one model has a listener and the other has none,
    // which matches the presence-only comparison in equals.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    // Each text is pushed to the view only when its StringAttributeData is unequal to the previous
    // model's. A null field on either side is handled before equals is called.
    if (errorText_StringAttributeData != null ? !errorText_StringAttributeData.equals(that.errorText_StringAttributeData) : that.errorText_StringAttributeData != null) {
      object.setErrorText(errorText_StringAttributeData.toString(object.getContext()));
    }
    if (errorTitle_StringAttributeData != null ? !errorTitle_StringAttributeData.equals(that.errorTitle_StringAttributeData) : that.errorTitle_StringAttributeData != null) {
      object.setErrorTitle(errorTitle_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void unbind(WalletErrorModelView object) {
    super.unbind(object);
    // The unbound listener sees the view before its click listener is cleared. Clearing it keeps a
    // recycled view from calling this model's listener.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener(null);
  }

  @Override
  public WalletErrorModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the full row: with 4 total spans the item takes all 4, whatever its position or
    // the item count.
    return totalSpanCount;
  }

  @Override
  public String toString() {
    // Lists this model's three attributes, then appends the base model's own description.
    return "WalletErrorModelViewModel_{"
        + "errorTitle_StringAttributeData=" + errorTitle_StringAttributeData
        + ", errorText_StringAttributeData=" + errorText_StringAttributeData
        + ", clickListener_OnClickListener=" + clickListener_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public WalletErrorModelView buildView(ViewGroup parent) {
    // Width fills the parent and height follows the content. MarginLayoutParams lets the view
    // carry margins.
    WalletErrorModelView view = new WalletErrorModelView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof WalletErrorModelViewModel_)) {
      return false;
    }
    // super.equals compares the base model's state before any attribute of this model is checked.
    if (!super.equals(o)) {
      return false;
    }
    WalletErrorModelViewModel_ that = (WalletErrorModelViewModel_) o;
    // Listeners count only by presence, so two models holding different non-null listeners of the
    // same kind are equal.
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
    if (errorTitle_StringAttributeData != null ? !errorTitle_StringAttributeData.equals(that.errorTitle_StringAttributeData) : that.errorTitle_StringAttributeData != null) {
      return false;
    }
    if (errorText_StringAttributeData != null ? !errorText_StringAttributeData.equals(that.errorText_StringAttributeData) : that.errorText_StringAttributeData != null) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0, so a listener changes the hash only by being set
    // or unset. For example, setting the bound listener adds 1 at that step, and the six later
    // multiplications by 31 turn that into a shift of 31^6 in the final value, wrapping on int
    // overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (errorTitle_StringAttributeData != null ? errorTitle_StringAttributeData.hashCode() : 0);
    result = 31 * result + (errorText_StringAttributeData != null ? errorText_StringAttributeData.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }
}

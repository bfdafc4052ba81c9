/*
 * Describes one full-width retry row for an Epoxy list: a message text, a button label and an
 * optional click handler, all kept as model state and pushed onto a RetryBoundBankModelView built
 * in code. Each builder setter calls onMutation before it changes state and returns this, so calls
 * chain, and the checks in handlePreBind and handlePostBind can report state changed after the
 * model was added to a controller. equals and hashCode compare the two texts by value but
 * listeners only by whether they are set, and the partial bind uses the same rules to push only
 * attributes that differ from the previously bound model.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model;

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

public class RetryBoundBankModelViewModel_ extends EpoxyModel<RetryBoundBankModelView>
  implements GeneratedModel<RetryBoundBankModelView>, RetryBoundBankModelViewModelBuilder {
  /**
   * Invoked from handlePostBind after each bind; only whether it is set counts in equals and
   * hashCode, not which listener it is.
   */
  public OnModelBoundListener<RetryBoundBankModelViewModel_, RetryBoundBankModelView> boundListener;

  public OnModelUnboundListener<RetryBoundBankModelViewModel_, RetryBoundBankModelView> unboundListener;

  public OnModelVisibilityStateChangedListener<RetryBoundBankModelViewModel_, RetryBoundBankModelView> visibilityStateListener;

  public OnModelVisibilityChangedListener<RetryBoundBankModelViewModel_, RetryBoundBankModelView> visibilityListener;

  /**
   * Holds the body text as a CharSequence, a string resource with optional format args, or a
   * plural resource; it is resolved against a Context only when bound or read, and starts out with
   * a null value.
   */
  public StringAttributeData textData = new StringAttributeData(null);

  /**
   * Same kind of holder as textData, for the button label; both are compared by value in equals
   * and in the partial bind.
   */
  public StringAttributeData buttonTextData = new StringAttributeData(null);

  /**
   * Filled either directly by the View.OnClickListener setter or by wrapping a model click
   * listener, so both setters share this field and the last call wins.
   */
  @Nullable
  public View.OnClickListener clickHandler = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base add, so debug validation starts from the model as it stands once it is
    // in the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RetryBoundBankModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    RetryBoundBankModelViewModel_ that = (RetryBoundBankModelViewModel_) o;
    // Listeners compare only by being null or not, so a fresh lambda passed on each rebuild does
    // not by itself make two models differ.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // The texts are the only attributes compared by value here, so they decide most of whether a
    // rebuilt row counts as changed.
    if (textData != null ? !textData.equals(that.textData) : that.textData != null) {
      return false;
    }
    if (buttonTextData != null ? !buttonTextData.equals(that.buttonTextData) : that.buttonTextData != null) {
      return false;
    }
    if ((clickHandler == null) != (that.clickHandler == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Mirrors equals so equal models hash alike: each listener adds 1 or 0, the texts add their
    // own hashes; for example with only clickHandler set, the last step is 31 times the running
    // result plus 1.
    _result = 31 * _result + (boundListener != null ? 1 : 0);
    _result = 31 * _result + (unboundListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityListener != null ? 1 : 0);
    _result = 31 * _result + (textData != null ? textData.hashCode() : 0);
    _result = 31 * _result + (buttonTextData != null ? buttonTextData.hashCode() : 0);
    _result = 31 * _result + (clickHandler != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Listeners are left out; only the two texts and the click handler are printed, followed by
    // the base model's text.
    return "RetryBoundBankModelViewModel_{"
        + "text_StringAttributeData=" + textData
        + ", buttonText_StringAttributeData=" + buttonTextData
        + ", clickListener_OnClickListener=" + clickHandler
        + "}"
        + super.toString();
  }

  @Override
  public RetryBoundBankModelView buildView(ViewGroup parent) {
    RetryBoundBankModelView view = new RetryBoundBankModelView(parent.getContext());
    // MATCH_PARENT width with WRAP_CONTENT height makes the row span the list's width and take the
    // height its content needs.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public RetryBoundBankModelViewModel_ buttonTextQuantityRes(@PluralsRes int stringRes,
      int quantity, Object... formatArgs) {
    onMutation();
    // Stores a plural resource with its quantity and format args; the quantity picks the plural
    // form only when the text is resolved at bind time.
    this.buttonTextData.setValue(stringRes, quantity, formatArgs);
    return this;
  }

  @Override
  public void handlePostBind(final RetryBoundBankModelView object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // The bound listener runs before this check, so a listener that changes the model is reported
    // with the during-bind message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RetryBoundBankModelView object,
      final int position) {
    // Catches a change made after the model was added to the controller but before it reached the
    // view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public RetryBoundBankModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public RetryBoundBankModelViewModel_ layout(@LayoutRes int layoutRes) {
    // The view is created in buildView, so there is no layout resource to set; getDefaultLayout
    // throws for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public RetryBoundBankModelViewModel_ onBind(
      OnModelBoundListener<RetryBoundBankModelViewModel_, RetryBoundBankModelView> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public RetryBoundBankModelViewModel_ onUnbind(
      OnModelUnboundListener<RetryBoundBankModelViewModel_, RetryBoundBankModelView> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public RetryBoundBankModelViewModel_ reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    // New StringAttributeData objects replace the old ones instead of being cleared, and the base
    // reset runs last.
    textData = new StringAttributeData(null);
    buttonTextData = new StringAttributeData(null);
    clickHandler = null;
    super.reset();
    return this;
  }

  @Override
  public RetryBoundBankModelViewModel_ textQuantityRes(@PluralsRes int stringRes, int quantity,
      Object... formatArgs) {
    onMutation();
    this.textData.setValue(stringRes, quantity, formatArgs);
    return this;
  }

  @Override
  public void unbind(RetryBoundBankModelView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    // Clearing the listener keeps a recycled view from firing this model's handler after it is
    // reused for another row.
    object.setClickListener(null);
  }

  @Override
  public void bind(final RetryBoundBankModelView object) {
    super.bind(object);
    // A full bind resolves both texts against the view's Context, turning resource ids into
    // strings, and sets every attribute unconditionally.
    object.setButtonText(buttonTextData.toString(object.getContext()));
    object.setClickListener(clickHandler);
    object.setText(textData.toString(object.getContext()));
  }

  @Override
  public void bind(final RetryBoundBankModelView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare, so it falls back to the full
    // bind.
    if (!(previousModel instanceof RetryBoundBankModelViewModel_)) {
      bind(object);
      return;
    }
    RetryBoundBankModelViewModel_ that = (RetryBoundBankModelViewModel_) previousModel;
    super.bind(object);
    // Only push the attributes that differ from the previously bound model
    if (buttonTextData != null ? !buttonTextData.equals(that.buttonTextData) : that.buttonTextData != null) {
      object.setButtonText(buttonTextData.toString(object.getContext()));
    }
    // The handler is pushed only when it switches between set and null, matching equals, which
    // also ignores which non-null handler is held.
    if ((clickHandler == null) != (that.clickHandler == null)) {
      object.setClickListener(clickHandler);
    }
    if (textData != null ? !textData.equals(that.textData) : that.textData != null) {
      object.setText(textData.toString(object.getContext()));
    }
  }

  @Override
  public RetryBoundBankModelViewModel_ clickListener(
      @Nullable OnModelClickListener<RetryBoundBankModelViewModel_, RetryBoundBankModelView> clickListener) {
    onMutation();
    // A null model listener clears the handler; any other is wrapped into a View.OnClickListener
    // so the view receives a plain listener.
    if (clickListener == null) {
      this.clickHandler = null;
    } else {
      this.clickHandler = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalViewHeight, int totalViewWidth, RetryBoundBankModelView view) {
    // The model's own listener is told first, then the base class handles the same event.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, RetryBoundBankModelView view) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public RetryBoundBankModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RetryBoundBankModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RetryBoundBankModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public RetryBoundBankModelViewModel_ buttonText(@androidx.annotation.Nullable CharSequence text) {
    onMutation();
    buttonTextData.setValue(text);
    return this;
  }

  @Override
  public RetryBoundBankModelViewModel_ buttonText(@StringRes int stringRes) {
    onMutation();
    buttonTextData.setValue(stringRes);
    return this;
  }

  @Override
  public RetryBoundBankModelViewModel_ buttonText(@StringRes int stringRes, Object... args) {
    onMutation();
    buttonTextData.setValue(stringRes, args);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getButtonText(Context context) {
    // Resolves the label with the caller's Context, the same way bind does, so resource and plural
    // values come back as text.
    return buttonTextData.toString(context);
  }

  @Override
  public RetryBoundBankModelViewModel_ clickListener(
      @Nullable View.OnClickListener clickListener) {
    onMutation();
    this.clickHandler = clickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    // Returns the stored handler, which is the wrapper when it was set through the model click
    // listener overload.
    return clickHandler;
  }

  @Override
  public RetryBoundBankModelViewModel_ text(@androidx.annotation.Nullable CharSequence text) {
    onMutation();
    textData.setValue(text);
    return this;
  }

  @Override
  public RetryBoundBankModelViewModel_ text(@StringRes int stringRes) {
    onMutation();
    textData.setValue(stringRes);
    return this;
  }

  @Override
  public RetryBoundBankModelViewModel_ text(@StringRes int stringRes, Object... args) {
    onMutation();
    textData.setValue(stringRes, args);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getText(Context context) {
    return textData.toString(context);
  }

  @Override
  public RetryBoundBankModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RetryBoundBankModelViewModel_, RetryBoundBankModelView> visibilityChangedListener) {
    onMutation();
    this.visibilityListener = visibilityChangedListener;
    return this;
  }

  @Override
  public RetryBoundBankModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RetryBoundBankModelViewModel_, RetryBoundBankModelView> visibilityStateChangedListener) {
    onMutation();
    this.visibilityStateListener = visibilityStateChangedListener;
    return this;
  }

  @Override
  public RetryBoundBankModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RetryBoundBankModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RetryBoundBankModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RetryBoundBankModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RetryBoundBankModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public RetryBoundBankModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      long id) {
    super.id(key, id);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    // A fixed 0 is returned in place of a layout id, since this model has no layout resource.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row of a grid: with 3 total spans it returns 3, whatever the
    // position.
    return totalSpanCount;
  }
}

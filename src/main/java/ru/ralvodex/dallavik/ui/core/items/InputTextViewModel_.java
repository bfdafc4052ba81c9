/*
 * Describes one full-width InputTextView row for an Epoxy controller. Callers chain setters for
 * initial text, input type, hint resource and a text listener, then add the model to a controller;
 * each setter calls onMutation first so Epoxy can catch changes made after the model was added.
 * When the row is shown, buildView creates the view in code and bind pushes the four properties
 * onto it, while the two-argument bind pushes only the properties that differ from the previous
 * model. equals and hashCode feed that diffing, and unbind detaches the text listener from the
 * view.
 */
package ru.ralvodex.dallavik.ui.core.items;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public class InputTextViewModel_ extends EpoxyModel<InputTextView> implements GeneratedModel<InputTextView>, InputTextViewModelBuilder {
  /**
   * The four lifecycle callbacks are optional; equals and hashCode only look at whether each one
   * is set, not at which instance it is.
   */
  public OnModelBoundListener<InputTextViewModel_, InputTextView> bindListener;
  public OnModelUnboundListener<InputTextViewModel_, InputTextView> unbindListener;
  public OnModelVisibilityStateChangedListener<InputTextViewModel_, InputTextView> visibilityStateListener;
  public OnModelVisibilityChangedListener<InputTextViewModel_, InputTextView> visibilityListener;
  /**
   * Null by default; bind passes it to the view even when null.
   */
  @Nullable
  public CharSequence initialText_CharSequence = null;
  /**
   * Passed to setInputType unchanged; 0 is the default after construction and after reset.
   */
  public int inputType_Int = 0;
  /**
   * A string resource id; 0 means none was set, and bind still forwards it.
   */
  @StringRes
  public int hintRes_Int = 0;
  /**
   * Receives the entered text as a String; unbind clears it from the view.
   */
  @Nullable
  public Function1<? super String, Unit> textInputListener_Function1 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo so the debug check sees the model as it was when added.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof InputTextViewModel_)) {
      return false;
    }
    // Base state such as the id is compared first, so two rows with equal properties but different
    // ids are still unequal.
    if (!super.equals(o)) {
      return false;
    }
    InputTextViewModel_ that = (InputTextViewModel_) o;
    // Listeners count as equal when both are set or both are null, so swapping one lambda for
    // another does not make the models differ.
    if ((bindListener == null) != (that.bindListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // Null-aware comparison: two null texts are equal, and a null text never equals a non-null
    // one.
    if (initialText_CharSequence != null ? !initialText_CharSequence.equals(that.initialText_CharSequence) : that.initialText_CharSequence != null) {
      return false;
    }
    if (inputType_Int != that.inputType_Int) {
      return false;
    }
    if (hintRes_Int != that.hintRes_Int) {
      return false;
    }
    if ((textInputListener_Function1 == null) != (that.textInputListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each set listener adds 1 before the next multiply by 31; with base hash h, only inputType 1
    // set and everything else null or 0, the steps give 31^8*h + 961, with int overflow wrapping.
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (initialText_CharSequence != null ? initialText_CharSequence.hashCode() : 0);
    result = 31 * result + inputType_Int;
    result = 31 * result + hintRes_Int;
    result = 31 * result + (textInputListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out, so the string shows only the three plain properties plus the base
    // description.
    return "InputTextViewModel_{"  + "initialText_CharSequence=" + initialText_CharSequence + ", " + "inputType_Int=" + inputType_Int + ", " + "hintRes_Int=" + hintRes_Int + "}" + super.toString();
  }

  @Override
  public void unbind(InputTextView object) {
    super.unbind(object);
    if (unbindListener != null) {
      // The unbind callback runs while the view still holds the text listener.
      unbindListener.onModelUnbound(this, object);
    }
    // Detaching the listener stops a recycled view from reporting text to this model's callback.
    object.setTextInputListener(null);
  }

  @Override
  public InputTextViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public InputTextViewModel_ layout(@LayoutRes int layout) {
    // Always throws; the view comes from buildView, not from a layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public InputTextViewModel_ onBind(
      OnModelBoundListener<InputTextViewModel_, InputTextView> bindListener) {
    // Called before the field changes so Epoxy can reject edits to a model already added to a
    // controller.
    onMutation();
    this.bindListener = bindListener;
    return this;
  }

  @Override
  public InputTextViewModel_ onUnbind(
      OnModelUnboundListener<InputTextViewModel_, InputTextView> unbindListener) {
    onMutation();
    this.unbindListener = unbindListener;
    return this;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public InputTextViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public InputTextViewModel_ hide() {
    super.hide();
    return this;
  }

  @Nullable
  public CharSequence initialText() {
    return initialText_CharSequence;
  }

  @Override
  public InputTextViewModel_ initialText(@Nullable CharSequence initialText) {
    onMutation();
    this.initialText_CharSequence = initialText;
    return this;
  }

  public int inputType() {
    return inputType_Int;
  }

  @Override
  public InputTextViewModel_ inputType(int inputType) {
    onMutation();
    this.inputType_Int = inputType;
    return this;
  }

  @StringRes
  public int hintRes() {
    return hintRes_Int;
  }

  @Override
  public InputTextViewModel_ hintRes(@StringRes int hintRes) {
    onMutation();
    this.hintRes_Int = hintRes;
    return this;
  }

  @Nullable
  public Function1<? super String, Unit> textInputListener() {
    return textInputListener_Function1;
  }

  @Override
  public InputTextViewModel_ textInputListener(@Nullable Function1<? super String, Unit> textInputListener) {
    onMutation();
    this.textInputListener_Function1 = textInputListener;
    return this;
  }

  @Override
  public InputTextViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, InputTextView view) {
    // The user callback runs before the base handling, so it sees the state before the base model
    // reacts.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public InputTextViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<InputTextViewModel_, InputTextView> visibilityChangedListener) {
    onMutation();
    this.visibilityListener = visibilityChangedListener;
    return this;
  }

  @Override
  public InputTextViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InputTextViewModel_, InputTextView> visibilityStateChangedListener) {
    onMutation();
    this.visibilityStateListener = visibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, InputTextView view) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void handlePostBind(final InputTextView object, int position) {
    if (bindListener != null) {
      // The bind callback runs first, so any change it makes to this model is caught by the check
      // below.
      bindListener.onModelBound(this, object, position);
    }
    // Throws if the model's state no longer matches what it was when added, here meaning it
    // changed during bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public InputTextViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InputTextViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InputTextViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public InputTextViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InputTextViewModel_ id(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public InputTextViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Always throws for the same reason as layout: this row has no layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void bind(InputTextView object) {
    super.bind(object);
    // Sets all four properties on every full bind, including null text, hint 0 and input type 0.
    object.setInitialText(initialText_CharSequence);
    object.setHintRes(hintRes_Int);
    object.setTextInputListener(textInputListener_Function1);
    object.setInputType(inputType_Int);
  }

  @Override
  public void bind(final InputTextView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so a full bind is done
    // instead.
    if (!(previousModel instanceof InputTextViewModel_)) {
      bind(object);
      return;
    }
    InputTextViewModel_ that = (InputTextViewModel_) previousModel;
    // Only the base bind runs unconditionally; each property below is pushed only when it differs
    // from the previous model.
    super.bind(object);
    if (initialText_CharSequence != null ? !initialText_CharSequence.equals(that.initialText_CharSequence) : that.initialText_CharSequence != null) {
      object.setInitialText(initialText_CharSequence);
    }
    if (hintRes_Int != that.hintRes_Int) {
      object.setHintRes(hintRes_Int);
    }
    // Compared by presence only, matching equals, so the view is updated only when a listener is
    // added or removed.
    if ((textInputListener_Function1 == null) != (that.textInputListener_Function1 == null)) {
      object.setTextInputListener(textInputListener_Function1);
    }
    if (inputType_Int != that.inputType_Int) {
      object.setInputType(inputType_Int);
    }
  }

  @Override
  public InputTextView buildView(ViewGroup parent) {
    InputTextView v = new InputTextView(parent.getContext());
    // Fills the parent's width and wraps its content's height; margin params let the parent apply
    // margins.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public InputTextViewModel_ reset() {
    // Returns every field to its construction default before the base reset, so a reused model
    // carries no old listener or text.
    bindListener = null;
    unbindListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    initialText_CharSequence = null;
    inputType_Int = 0;
    hintRes_Int = 0;
    textInputListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning the full span count makes the row take a whole row in a grid layout.
    return spanCount;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, InputTextView view, int position) {
    // Checked before binding; fails if the model was changed between being added and being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
}

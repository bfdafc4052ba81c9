/*
 * Describes one full-width text input row for an Epoxy list. Callers chain setters to fill the
 * fields, then add the model to an EpoxyController, and addTo rejects it unless hintText and
 * inputType were given. Epoxy then builds an InputTextModelView in code. bind pushes every field
 * into it, or only the changed ones when a previous model of this class is known, and setup runs
 * after the bind listener. equals and hashCode cover the same fields, which Epoxy's diffing relies
 * on. unbind detaches both view callbacks and clears the view.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.model;

import android.content.Context;
import android.view.ViewGroup;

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

import java.util.BitSet;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.UpReadScreen;
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.entities.Suggestion;

public class InputTextModelViewModel_ extends EpoxyModel<InputTextModelView>
    implements GeneratedModel<InputTextModelView>, InputTextModelViewModelBuilder {
  /**
   * Optional per-model callbacks. Each setter records the change through onMutation, and equals
   * and hashCode see only whether the callback is null, not which callback it is.
   */
  public OnModelBoundListener<InputTextModelViewModel_, InputTextModelView> onBindListener_epoxyGeneratedModel;

  public OnModelUnboundListener<InputTextModelViewModel_, InputTextModelView> onUnbindListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<InputTextModelViewModel_, InputTextModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<InputTextModelViewModel_, InputTextModelView> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Tracks which attributes were set. hintText sets bit 8 and inputType sets bit 6, the two bits
   * that addTo checks, and reset clears every bit.
   */
  public final BitSet assignedAttributes = new BitSet(11);

  @Nullable
  public Boolean focused_Boolean = null;

  @Nullable
  public String error_String = null;

  @Nullable
  public Function2<? super String, ? super Boolean, Unit> focusChangeListener_Function2 = null;

  /**
   * Plain boolean rather than a nullable Boolean, so the full bind always passes a definite true
   * or false, defaulting to false.
   */
  public boolean inputEnabled_Boolean = false;

  @Nullable
  public Boolean hasSuggestions_Boolean = null;

  @Nullable
  public Pair<? extends List<Suggestion>, ? extends Function1<? super Suggestion, Unit>> suggestions_Pair = null;

  /**
   * Required attribute with no default value. It stays null until inputType is called, and reset
   * returns it to null.
   */
  @NotNull
  public UpReadScreen.Field.InputType inputType;

  @Nullable
  public Integer maxLength_Integer = null;

  /**
   * Required like inputType and also without a default. hintText refuses null and marks bit 8 when
   * it stores a value.
   */
  @NotNull
  public String hintText_String;

  /**
   * Holds the text as a literal, a string resource, a formatted string resource or a plural
   * resource, depending on which text overload stored it. It is turned into a string only with a
   * Context, in bind or getText.
   */
  public StringAttributeData text_StringAttributeData = new StringAttributeData(null);

  @Nullable
  public Function1<? super String, Unit> textChangedListener_Function1 = null;

  public InputTextModelViewModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The required checks follow registration with the controller. hintText is checked before
    // inputType, so a model missing both fails with the message naming setHintText.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(8)) {
      throw new IllegalStateException("A value is required for setHintText");
    }
    if (!assignedAttributes.get(6)) {
      throw new IllegalStateException("A value is required for setInputType");
    }
  }

  @Override
  public InputTextModelView buildView(ViewGroup parent) {
    // Creates the view in code from the parent's Context, at full width and content height.
    // MarginLayoutParams lets the parent apply margins to it.
    InputTextModelView v = new InputTextModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(InputTextModelView object, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to diff against, so every setter
    // runs through the full bind.
    if (!(previousModel instanceof InputTextModelViewModel_)) {
      bind(object);
      return;
    }
    // Each attribute below reaches the view only when it differs from the previous model's value.
    // The null-safe comparison treats two nulls as equal: error going from "Required" to null
    // calls setError(null), while null to null skips the call.
    InputTextModelViewModel_ that = (InputTextModelViewModel_) previousModel;
    super.bind(object);
    if (error_String != null ? !error_String.equals(that.error_String) : that.error_String != null) {
      object.setError(error_String);
    }
    // Listeners are compared only by whether they are null, the same test that equals uses.
    if ((focusChangeListener_Function2 == null) != (that.focusChangeListener_Function2 == null)) {
      object.setFocusChangeListener(focusChangeListener_Function2);
    }
    if ((textChangedListener_Function1 == null) != (that.textChangedListener_Function1 == null)) {
      object.setTextChangedListener(textChangedListener_Function1);
    }
    if (focused_Boolean != null ? !focused_Boolean.equals(that.focused_Boolean) : that.focused_Boolean != null) {
      object.setFocused(focused_Boolean);
    }
    if (inputEnabled_Boolean != that.inputEnabled_Boolean) {
      object.setInputEnabled(inputEnabled_Boolean);
    }
    if (suggestions_Pair != null ? !suggestions_Pair.equals(that.suggestions_Pair) : that.suggestions_Pair != null) {
      object.setSuggestions(suggestions_Pair);
    }
    if (hintText_String != null ? !hintText_String.equals(that.hintText_String) : that.hintText_String != null) {
      object.setHintText(hintText_String);
    }
    if (inputType != null ? !inputType.equals(that.inputType) : that.inputType != null) {
      object.setInputType(inputType);
    }
    if (maxLength_Integer != null ? !maxLength_Integer.equals(that.maxLength_Integer) : that.maxLength_Integer != null) {
      object.setMaxLength(maxLength_Integer);
    }
    if (hasSuggestions_Boolean != null ? !hasSuggestions_Boolean.equals(that.hasSuggestions_Boolean) : that.hasSuggestions_Boolean != null) {
      object.setHasSuggestions(hasSuggestions_Boolean);
    }
    if (text_StringAttributeData != null ? !text_StringAttributeData.equals(that.text_StringAttributeData) : that.text_StringAttributeData != null) {
      // Resolution uses the view's Context, so resource-based text becomes a string only at bind
      // time.
      object.setText(text_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void bind(InputTextModelView object) {
    // Full bind: every attribute is pushed unconditionally, nulls included, in the same order as
    // the diffing bind.
    super.bind(object);
    object.setError(error_String);
    object.setFocusChangeListener(focusChangeListener_Function2);
    object.setTextChangedListener(textChangedListener_Function1);
    object.setFocused(focused_Boolean);
    object.setInputEnabled(inputEnabled_Boolean);
    object.setSuggestions(suggestions_Pair);
    object.setHintText(hintText_String);
    object.setInputType(inputType);
    object.setMaxLength(maxLength_Integer);
    object.setHasSuggestions(hasSuggestions_Boolean);
    object.setText(text_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void unbind(InputTextModelView object) {
    // The unbind listener runs while the view still holds its callbacks and content. Both
    // callbacks are then set to null so the view stops calling into this model's functions, and
    // clear() empties the view.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setFocusChangeListener(null);
    object.setTextChangedListener(null);
    object.clear();
  }

  @Override
  public InputTextModelViewModel_ id(long id) {
    // The id overloads only forward to EpoxyModel and return this, keeping the chained type as
    // this class.
    super.id(id);
    return this;
  }

  @Override
  public InputTextModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public InputTextModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InputTextModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public InputTextModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public InputTextModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InputTextModelViewModel_ text(@StringRes int resId) {
    // Every text overload calls onMutation before changing the shared StringAttributeData, so
    // Epoxy can notice edits made after the model was added.
    onMutation();
    text_StringAttributeData.setValue(resId);
    return this;
  }

  @Override
  public InputTextModelViewModel_ text(@StringRes int resId, Object... formatArgs) {
    onMutation();
    text_StringAttributeData.setValue(resId, formatArgs);
    return this;
  }

  /**
   * Set the text to show
   */
  @Override
  public InputTextModelViewModel_ text(@androidx.annotation.Nullable CharSequence text) {
    onMutation();
    this.text_StringAttributeData.setValue(text);
    return this;
  }

  @Override
  public InputTextModelViewModel_ textQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    this.text_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getText(Context context) {
    // Resolves the text in whichever form it was stored, which needs a Context when it is a
    // resource id.
    return text_StringAttributeData.toString(context);
  }

  @Override
  public InputTextModelViewModel_ layout(@LayoutRes int layoutRes) {
    // The view is built in buildView rather than inflated, so a layout resource has no use here
    // and is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public InputTextModelViewModel_ onBind(OnModelBoundListener<InputTextModelViewModel_, InputTextModelView> listener) {
    // Listener setters also go through onMutation, because whether a listener is set is part of
    // equals and hashCode.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public InputTextModelViewModel_ onUnbind(OnModelUnboundListener<InputTextModelViewModel_, InputTextModelView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public InputTextModelViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<InputTextModelViewModel_, InputTextModelView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public InputTextModelViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<InputTextModelViewModel_, InputTextModelView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, InputTextModelView object, int position) {
    // Checked before binding: the model must still match the state it had when added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final InputTextModelView object, int position) {
    // Order matters here. The onBind listener runs after all setters, and the state is checked
    // again to catch changes made during bind. setup runs last, on a fully bound view.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.setup();
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, InputTextModelView object) {
    // The model's own listener is told first, then EpoxyModel's handling runs.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, InputTextModelView object) {
    // As with the visibility state, the stored listener receives the percentages and sizes before
    // EpoxyModel does.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public InputTextModelViewModel_ reset() {
    // Returns every attribute to its initial value. Clearing assignedAttributes means addTo throws
    // again until hintText and inputType are set anew. A fresh StringAttributeData replaces the
    // old one instead of emptying it.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    focused_Boolean = null;
    error_String = null;
    focusChangeListener_Function2 = null;
    inputEnabled_Boolean = false;
    hasSuggestions_Boolean = null;
    suggestions_Pair = null;
    inputType = null;
    maxLength_Integer = null;
    hintText_String = null;
    text_StringAttributeData = new StringAttributeData(null);
    textChangedListener_Function1 = null;
    super.reset();
    return this;
  }

  /**
   * Defines whether the field has focus.
   */
  @Override
  public InputTextModelViewModel_ focused(@Nullable Boolean focused) {
    onMutation();
    this.focused_Boolean = focused;
    return this;
  }

  @Nullable
  public Boolean focused() {
    return focused_Boolean;
  }

  /**
   * Error message to display.
   */
  @Override
  public InputTextModelViewModel_ error(@Nullable String error) {
    onMutation();
    this.error_String = error;
    return this;
  }

  @Nullable
  public String error() {
    return error_String;
  }

  /**
   * Defines the focus change callback, called when the input focus changes.
   */
  @Override
  public InputTextModelViewModel_ focusChangeListener(
      @Nullable Function2<? super String, ? super Boolean, Unit> focusChangeListener) {
    onMutation();
    this.focusChangeListener_Function2 = focusChangeListener;
    return this;
  }

  @Nullable
  public Function2<? super String, ? super Boolean, Unit> focusChangeListener() {
    return focusChangeListener_Function2;
  }

  /**
   * Defines whether the input of this field is enabled.
   */
  @Override
  public InputTextModelViewModel_ inputEnabled(boolean enabled) {
    onMutation();
    this.inputEnabled_Boolean = enabled;
    return this;
  }

  public boolean inputEnabled() {
    return inputEnabled_Boolean;
  }

  @Override
  public InputTextModelViewModel_ hasSuggestions(@Nullable Boolean hasSuggestions) {
    onMutation();
    this.hasSuggestions_Boolean = hasSuggestions;
    return this;
  }

  @Nullable
  public Boolean hasSuggestions() {
    return hasSuggestions_Boolean;
  }

  /**
   * Suggestions to show, paired with the callback called when one of them is chosen.
   */
  @Override
  public InputTextModelViewModel_ suggestions(
      @Nullable Pair<? extends List<Suggestion>, ? extends Function1<? super Suggestion, Unit>> suggestions) {
    onMutation();
    this.suggestions_Pair = suggestions;
    return this;
  }

  @Nullable
  public Pair<? extends List<Suggestion>, ? extends Function1<? super Suggestion, Unit>> suggestions(
      ) {
    return suggestions_Pair;
  }

  /**
   * Required. Defines the hint text of the field.
   */
  @Override
  public InputTextModelViewModel_ hintText(@NotNull String hintText) {
    // Null is refused at runtime because the annotation alone does not stop a Java caller from
    // passing it. The required bit is marked before onMutation and the write.
    if (hintText == null) {
      throw new IllegalArgumentException("hintText cannot be null");
    }
    assignedAttributes.set(8);
    onMutation();
    this.hintText_String = hintText;
    return this;
  }

  @NotNull
  public String hintText() {
    return hintText_String;
  }

  /**
   * Required. Defines the input type to be used for the field.
   */
  @Override
  public InputTextModelViewModel_ inputType(@NotNull UpReadScreen.Field.InputType inputType) {
    // Same pattern as hintText, but this one marks bit 6.
    if (inputType == null) {
      throw new IllegalArgumentException("inputType cannot be null");
    }
    assignedAttributes.set(6);
    onMutation();
    this.inputType = inputType;
    return this;
  }

  @NotNull
  public UpReadScreen.Field.InputType inputType() {
    return inputType;
  }

  /**
   * Used to restrict the number of input characters.
   */
  @Override
  public InputTextModelViewModel_ maxLength(@Nullable Integer maxLength) {
    onMutation();
    this.maxLength_Integer = maxLength;
    return this;
  }

  @Nullable
  public Integer maxLength() {
    return maxLength_Integer;
  }

  /**
   * Defines the callback called when the text changes.
   */
  @Override
  public InputTextModelViewModel_ textChangedListener(
      @Nullable Function1<? super String, Unit> textChangedListener) {
    onMutation();
    this.textChangedListener_Function1 = textChangedListener;
    return this;
  }

  @Nullable
  public Function1<? super String, Unit> textChangedListener() {
    return textChangedListener_Function1;
  }

  @Override
  public InputTextModelViewModel_ show() {
    // show, show(boolean) and hide forward to EpoxyModel and return this for chaining.
    super.show();
    return this;
  }

  @Override
  public InputTextModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public InputTextModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // EpoxyModel's own state is compared via super first, then each attribute. Listeners count
    // only as present or absent, so two models built with different lambda instances still compare
    // equal.
    if (this == o) return true;
    if (!(o instanceof InputTextModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    InputTextModelViewModel_ that = (InputTextModelViewModel_) o;
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (focused_Boolean != null ? !focused_Boolean.equals(that.focused_Boolean) : that.focused_Boolean != null) {
      return false;
    }
    if (error_String != null ? !error_String.equals(that.error_String) : that.error_String != null) {
      return false;
    }
    if ((focusChangeListener_Function2 == null) != (that.focusChangeListener_Function2 == null)) {
      return false;
    }
    if (inputEnabled_Boolean != that.inputEnabled_Boolean) {
      return false;
    }
    if (hasSuggestions_Boolean != null ? !hasSuggestions_Boolean.equals(that.hasSuggestions_Boolean) : that.hasSuggestions_Boolean != null) {
      return false;
    }
    if (suggestions_Pair != null ? !suggestions_Pair.equals(that.suggestions_Pair) : that.suggestions_Pair != null) {
      return false;
    }
    if (inputType != null ? !inputType.equals(that.inputType) : that.inputType != null) {
      return false;
    }
    if (maxLength_Integer != null ? !maxLength_Integer.equals(that.maxLength_Integer) : that.maxLength_Integer != null) {
      return false;
    }
    if (hintText_String != null ? !hintText_String.equals(that.hintText_String) : that.hintText_String != null) {
      return false;
    }
    if (text_StringAttributeData != null ? !text_StringAttributeData.equals(that.text_StringAttributeData) : that.text_StringAttributeData != null) {
      return false;
    }
    if ((textChangedListener_Function1 == null) != (that.textChangedListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field with the usual 31 multiplier, and each listener adds 1 if set
    // and 0 if not. Seven terms follow inputEnabled, so two models differing only in that flag get
    // hashes that differ by 31 to the seventh power, wrapped to int.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (focused_Boolean != null ? focused_Boolean.hashCode() : 0);
    result = 31 * result + (error_String != null ? error_String.hashCode() : 0);
    result = 31 * result + (focusChangeListener_Function2 != null ? 1 : 0);
    result = 31 * result + (inputEnabled_Boolean ? 1 : 0);
    result = 31 * result + (hasSuggestions_Boolean != null ? hasSuggestions_Boolean.hashCode() : 0);
    result = 31 * result + (suggestions_Pair != null ? suggestions_Pair.hashCode() : 0);
    result = 31 * result + (inputType != null ? inputType.hashCode() : 0);
    result = 31 * result + (maxLength_Integer != null ? maxLength_Integer.hashCode() : 0);
    result = 31 * result + (hintText_String != null ? hintText_String.hashCode() : 0);
    result = 31 * result + (text_StringAttributeData != null ? text_StringAttributeData.hashCode() : 0);
    result = 31 * result + (textChangedListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text. The text attribute is printed through
    // StringAttributeData's own toString, because resolving it to a string needs a Context.
    return "InputTextModelViewModel_{" +
        "focused_Boolean=" + focused_Boolean +
        ", error_String=" + error_String +
        ", inputEnabled_Boolean=" + inputEnabled_Boolean +
        ", hasSuggestions_Boolean=" + hasSuggestions_Boolean +
        ", suggestions_Pair=" + suggestions_Pair +
        ", inputType_InputType=" + inputType +
        ", maxLength_Integer=" + maxLength_Integer +
        ", hintText_String=" + hintText_String +
        ", text_StringAttributeData=" + text_StringAttributeData +
        "}" + super.toString();
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Refused for the same reason as layout: the view is created in code.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes every span, for example 3 of 3 columns in a grid, so the row covers the full
    // width.
    return totalSpanCount;
  }

  @SuppressWarnings("unchecked")
  @Override
  public InputTextModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // Returns this so the override can be chained. The callback itself is kept by EpoxyModel.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }
}

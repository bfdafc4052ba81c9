/*
 * Describes one full-width list row holding a masked text input for an Epoxy controller. Callers
 * chain the setters to fill the public fields, addTo registers the model, and bind copies the
 * fields onto an InputTextMaskModelView that buildView creates in code. Each setter calls
 * onMutation before writing, and mask and hintText must be set before addTo, which
 * requiredAttributes tracks. equals and hashCode drive Epoxy's diffing, and when a view is rebound
 * from an older model of this class, only the fields that differ are pushed to it. unbind detaches
 * the callbacks and clears the view so a recycled view carries nothing over.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.model;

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
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

import java.util.BitSet;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.entities.Suggestion;

/**
 * A [Model] version of [InputTextMaskModelView].<p>
 *
 */
public class InputTextMaskModelViewModel_ extends EpoxyModel<InputTextMaskModelView>
    implements GeneratedModel<InputTextMaskModelView>, InputTextMaskModelViewModelBuilder {
  /**
   * Optional callbacks set through onBind, onUnbind, onVisibilityStateChanged and
   * onVisibilityChanged. Each is called only when non-null, and equals compares them only by
   * whether they are null.
   */
  public OnModelBoundListener<InputTextMaskModelViewModel_, InputTextMaskModelView> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<InputTextMaskModelViewModel_, InputTextMaskModelView> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<InputTextMaskModelViewModel_, InputTextMaskModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<InputTextMaskModelViewModel_, InputTextMaskModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Tracks which required setters have run: bit 4 is set by mask and bit 5 by hintText. addTo
   * throws unless both are set, and reset clears every bit.
   */
  public final BitSet requiredAttributes = new BitSet(11);

  /**
   * Boxed, so null stands for no value; bind passes it to the view as is, null included.
   */
  public Boolean focused;

  public String error;

  public View.OnFocusChangeListener focusChangeListener;

  /**
   * Primitive, so it starts as false and reset restores false.
   */
  public boolean inputEnabled;

  public String mask;

  public String hintText;

  public Function0<Unit> maskFilledListener;

  public Boolean hasSuggestions;

  /**
   * Holds the suggestion list together with the callback for a picked suggestion. Unlike the
   * listener fields, equals and the partial bind compare it with Pair.equals, so a new pair whose
   * list or callback is not equal counts as a change.
   */
  public Pair<? extends List<Suggestion>, ? extends Function1<? super Suggestion, Unit>> suggestions;

  /**
   * Holds a literal CharSequence, a string resource with format arguments, or a plural resource,
   * and resolves it to a string only when a Context is supplied. It starts empty, and reset
   * replaces it with a fresh empty holder.
   */
  public StringAttributeData text = new StringAttributeData(null);

  public Function1<? super String, Unit> textChangedListener;

  /**
   * Registers the model with the controller first and then checks the required attributes, so a
   * model added without mask or hintText fails with an IllegalStateException that names the
   * missing setter.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    if (!requiredAttributes.get(4)) {
      throw new IllegalStateException("A value is required for setMask");
    }
    if (!requiredAttributes.get(5)) {
      throw new IllegalStateException("A value is required for setHintText");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof InputTextMaskModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    InputTextMaskModelViewModel_ that = (InputTextMaskModelViewModel_) o;
    // Listener fields compare only by null-ness: two models holding different non-null listeners
    // are equal, so swapping one lambda for another does not by itself make Epoxy see a change.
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
    // Value fields use a null-safe equals: two nulls match, while one null against a value does
    // not.
    if (focused != null ? !focused.equals(that.focused) : that.focused != null) {
      return false;
    }
    if (error != null ? !error.equals(that.error) : that.error != null) {
      return false;
    }
    if ((focusChangeListener == null) != (that.focusChangeListener == null)) {
      return false;
    }
    if (inputEnabled != that.inputEnabled) {
      return false;
    }
    if (mask != null ? !mask.equals(that.mask) : that.mask != null) {
      return false;
    }
    if (hintText != null ? !hintText.equals(that.hintText) : that.hintText != null) {
      return false;
    }
    if ((maskFilledListener == null) != (that.maskFilledListener == null)) {
      return false;
    }
    if (hasSuggestions != null ? !hasSuggestions.equals(that.hasSuggestions) : that.hasSuggestions != null) {
      return false;
    }
    if (suggestions != null ? !suggestions.equals(that.suggestions) : that.suggestions != null) {
      return false;
    }
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    return (textChangedListener == null) == (that.textChangedListener == null);
  }

  @Override
  public int hashCode() {
    // Mixes the fields in the same order as equals, with the usual 31 multiplier and listeners
    // adding 1 or 0, so equal models always hash equal. For example, two models that differ only
    // in inputEnabled end up differing by 1 multiplied by 31 seven more times, with int overflow
    // wrapping.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (focused != null ? focused.hashCode() : 0);
    result = 31 * result + (error != null ? error.hashCode() : 0);
    result = 31 * result + (focusChangeListener != null ? 1 : 0);
    result = 31 * result + (inputEnabled ? 1 : 0);
    result = 31 * result + (mask != null ? mask.hashCode() : 0);
    result = 31 * result + (hintText != null ? hintText.hashCode() : 0);
    result = 31 * result + (maskFilledListener != null ? 1 : 0);
    result = 31 * result + (hasSuggestions != null ? hasSuggestions.hashCode() : 0);
    result = 31 * result + (suggestions != null ? suggestions.hashCode() : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (textChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the value fields; the four lifecycle listeners, focusChangeListener's peers
    // maskFilledListener and textChangedListener do not appear.
    return "InputTextMaskModelViewModel_{" +
        "focused_Boolean=" + focused +
        ", error_String=" + error +
        ", focusChangeListener_OnFocusChangeListener=" + focusChangeListener +
        ", inputEnabled_Boolean=" + inputEnabled +
        ", mask_String=" + mask +
        ", hintText_String=" + hintText +
        ", hasSuggestions_Boolean=" + hasSuggestions +
        ", suggestions_Pair=" + suggestions +
        ", text_StringAttributeData=" + text +
        "}" +
        super.toString();
  }

  @Override
  public InputTextMaskModelView buildView(ViewGroup parent) {
    // Builds the view in code rather than from a layout, at full parent width and with a height
    // that wraps its content.
    InputTextMaskModelView v = new InputTextMaskModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final InputTextMaskModelView object, final int position) {
    // Runs before bind and fails if a setter changed the model after it was added, because the
    // diff Epoxy already computed would no longer match the model.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final InputTextMaskModelView object, int position) {
    // The bound listener runs first. A second check then catches a model changed during bind or by
    // that listener, and setup runs last, after every setter from bind has reached the view.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.setup();
  }

  /**
   * The id and visibility overrides delegate to EpoxyModel and return this typed as this class, so
   * a chain keeps access to the setters below.
   */
  @Override
  public InputTextMaskModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InputTextMaskModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public InputTextMaskModelViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InputTextMaskModelViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public InputTextMaskModelViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public InputTextMaskModelViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InputTextMaskModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public InputTextMaskModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public InputTextMaskModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public InputTextMaskModelViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Every setter calls onMutation before writing, so a change made to a model already added to a
   * controller is caught rather than silently diverging from the diff.
   */
  @Override
  public InputTextMaskModelViewModel_ focused(@Nullable Boolean focused) {
    onMutation();
    this.focused = focused;
    return this;
  }

  @Nullable
  public Boolean focused() {
    return focused;
  }

  @Override
  public InputTextMaskModelViewModel_ error(@Nullable String error) {
    onMutation();
    this.error = error;
    return this;
  }

  @Nullable
  public String error() {
    return error;
  }

  @Override
  public InputTextMaskModelViewModel_ focusChangeListener(
      @Nullable View.OnFocusChangeListener focusChangeListener) {
    onMutation();
    this.focusChangeListener = focusChangeListener;
    return this;
  }

  @Nullable
  public View.OnFocusChangeListener focusChangeListener() {
    return focusChangeListener;
  }

  @Override
  public InputTextMaskModelViewModel_ inputEnabled(boolean inputEnabled) {
    onMutation();
    this.inputEnabled = inputEnabled;
    return this;
  }

  public boolean inputEnabled() {
    return inputEnabled;
  }

  /**
   * Null is rejected before anything changes, so a failed call leaves bit 4 clear and addTo still
   * throws; a valid call sets bit 4.
   */
  @Override
  public InputTextMaskModelViewModel_ mask(@NotNull String mask) {
    if (mask == null) {
      throw new IllegalArgumentException("mask cannot be null");
    }
    requiredAttributes.set(4);
    onMutation();
    this.mask = mask;
    return this;
  }

  /**
   * Returns null until mask has been set, and again after reset.
   */
  @NotNull
  public String mask() {
    return mask;
  }

  /**
   * Follows the same rule as mask, using bit 5.
   */
  @Override
  public InputTextMaskModelViewModel_ hintText(@NotNull String hintText) {
    if (hintText == null) {
      throw new IllegalArgumentException("hintText cannot be null");
    }
    requiredAttributes.set(5);
    onMutation();
    this.hintText = hintText;
    return this;
  }

  @NotNull
  public String hintText() {
    return hintText;
  }

  @Override
  public InputTextMaskModelViewModel_ maskFilledListener(
      @Nullable Function0<Unit> maskFilledListener) {
    onMutation();
    this.maskFilledListener = maskFilledListener;
    return this;
  }

  @Nullable
  public Function0<Unit> maskFilledListener() {
    return maskFilledListener;
  }

  @Override
  public InputTextMaskModelViewModel_ hasSuggestions(@Nullable Boolean hasSuggestions) {
    onMutation();
    this.hasSuggestions = hasSuggestions;
    return this;
  }

  @Nullable
  public Boolean hasSuggestions() {
    return hasSuggestions;
  }

  @Override
  public InputTextMaskModelViewModel_ suggestions(
      @Nullable Pair<? extends List<Suggestion>, ? extends Function1<? super Suggestion, Unit>> suggestions) {
    onMutation();
    this.suggestions = suggestions;
    return this;
  }

  @Nullable
  public Pair<? extends List<Suggestion>, ? extends Function1<? super Suggestion, Unit>> suggestions(
      ) {
    return suggestions;
  }

  /**
   * The four text overloads only store the source in the holder. The string is resolved against
   * the view's context in bind, or through getText.
   */
  @Override
  public InputTextMaskModelViewModel_ text(@StringRes int textRes) {
    onMutation();
     this.text.setValue(textRes);
    return this;
  }

  @Override
  public InputTextMaskModelViewModel_ text(@StringRes int textRes, Object... formatArgs) {
     onMutation();
     this.text.setValue(textRes, formatArgs);
    return this;
  }

  @Override
  public InputTextMaskModelViewModel_ text(@Nullable CharSequence text) {
    onMutation();
     this.text.setValue(text);
    return this;
  }

  @Override
  public InputTextMaskModelViewModel_ textQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
     this.text.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * Resolves the held text with the given Context, which resource-based values need in order to
   * look up their string.
   */
  @Nullable
  public CharSequence getText(Context context) {
    return this.text.toString(context);
  }

  @Override
  public InputTextMaskModelViewModel_ textChangedListener(
      @Nullable Function1<? super String, Unit> textChangedListener) {
    onMutation();
    this.textChangedListener = textChangedListener;
    return this;
  }

  @Nullable
  public Function1<? super String, Unit> textChangedListener() {
    return textChangedListener;
  }

  /**
   * The listener setters also call onMutation, so they must be set before the model is added.
   */
  @Override
  public InputTextMaskModelViewModel_ onBind(
      OnModelBoundListener<InputTextMaskModelViewModel_, InputTextMaskModelView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public InputTextMaskModelViewModel_ onUnbind(
      OnModelUnboundListener<InputTextMaskModelViewModel_, InputTextMaskModelView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public InputTextMaskModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InputTextMaskModelViewModel_, InputTextMaskModelView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Forwards the model, view and state to the optional listener before the base handling runs.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, InputTextMaskModelView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public InputTextMaskModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<InputTextMaskModelViewModel_, InputTextMaskModelView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, InputTextMaskModelView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Returns every field to its starting value, including the required bits and a fresh text
   * holder, then lets EpoxyModel reset its own state.
   */
  @Override
  public InputTextMaskModelViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    requiredAttributes.clear();
    this.focused = null;
    this.error = null;
    this.focusChangeListener = null;
    this.inputEnabled = false;
    this.mask = null;
    this.hintText = null;
    this.maskFilledListener = null;
    this.hasSuggestions = null;
    this.suggestions = null;
    this.text = new StringAttributeData(null);
    this.textChangedListener = null;
    super.reset();
    return this;
  }

  /**
   * Calls the unbound listener after the base unbind, then detaches the three callbacks and clears
   * the view, so a recycled view cannot call into this model's lambdas.
   */
  @Override
  public void unbind(InputTextMaskModelView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
     object.setFocusChangeListener(null);
     object.setMaskFilledListener(null);
     object.setTextChangedListener(null);
     object.clear();
  }

  /**
   * Full bind: pushes every field, nulls included, so the view holds this model's state whatever
   * it showed before. The text is resolved with the view's own context.
   */
  @Override
  public void bind(InputTextMaskModelView object) {
    super.bind(object);
    object.setMask(mask);
    object.setError(error);
    object.setFocusChangeListener(focusChangeListener);
    object.setTextChangedListener(textChangedListener);
    object.setFocused(focused);
    object.setInputEnabled(inputEnabled);
    object.setHintText(hintText);
    object.setSuggestions(suggestions);
    object.setMaskFilledListener(maskFilledListener);
    object.setHasSuggestions(hasSuggestions);
    object.setText(text.toString(object.getContext()));
  }

  /**
   * Partial bind, used when the view last showed previousModel. A model of another class gets a
   * full bind; otherwise only the differing fields are pushed. A listener is repushed only when
   * one side is null, so if the old focusChangeListener is A and the new one is B, both non-null,
   * A stays on the view.
   */
  @Override
  public void bind(InputTextMaskModelView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof InputTextMaskModelViewModel_)) {
      bind(object);
      return;
    }
    InputTextMaskModelViewModel_ that = (InputTextMaskModelViewModel_) previousModel;
    super.bind(object);
    if (mask != null ? !mask.equals(that.mask) : that.mask != null) {
      object.setMask(mask);
    }
    if (error != null ? !error.equals(that.error) : that.error != null) {
      object.setError(error);
    }
    if ((focusChangeListener == null) != (that.focusChangeListener == null)) {
      object.setFocusChangeListener(focusChangeListener);
    }
    if ((textChangedListener == null) != (that.textChangedListener == null)) {
      object.setTextChangedListener(textChangedListener);
    }
    if (focused != null ? !focused.equals(that.focused) : that.focused != null) {
      object.setFocused(focused);
    }
    if (inputEnabled != that.inputEnabled) {
      object.setInputEnabled(inputEnabled);
    }
    if (hintText != null ? !hintText.equals(that.hintText) : that.hintText != null) {
      object.setHintText(hintText);
    }
    if (suggestions != null ? !suggestions.equals(that.suggestions) : that.suggestions != null) {
      object.setSuggestions(suggestions);
    }
    if ((maskFilledListener == null) != (that.maskFilledListener == null)) {
      object.setMaskFilledListener(maskFilledListener);
    }
    if (hasSuggestions != null ? !hasSuggestions.equals(that.hasSuggestions) : that.hasSuggestions != null) {
      object.setHasSuggestions(hasSuggestions);
    }
    if (text != null ? !text.equals(that.text) : that.text != null) {
      object.setText(text.toString(object.getContext()));
    }
  }

  /**
   * Always takes the whole row in a grid, whatever the span count, position or item count.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * There is no layout resource because buildView creates the view, so asking for one always
   * throws.
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException(
        "Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns 0 rather than a layout id, since this view has no layout resource.
   */
  @Override
  public int getViewType() {
    return 0;
  }

  /**
   * Rejects a layout override for the same reason, always throwing.
   */
  @Override
  public InputTextMaskModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }
}

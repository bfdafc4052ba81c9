/*
 * Epoxy model for a PurchaseHiddenHeaderItem view built in code. Chained setters record a
 * PurchaseUM, two texts and an optional close callback; addTo refuses the model unless the three
 * required values were set, and bind copies the values onto the view. Each value setter marks its
 * attribute in a BitSet and calls onMutation before changing state. equals and hashCode compare
 * values but treat listeners and the callback only by presence, and the diffing bind overload uses
 * the same rule to push only changed values to a reused view.
 */
package main.views;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.purchases.mvi.main.items.PurchaseUM;

public class PurchaseHiddenHeaderItemModel_ extends EpoxyModel<PurchaseHiddenHeaderItem> implements GeneratedModel<PurchaseHiddenHeaderItem>, PurchaseHiddenHeaderItemModelBuilder {
  /**
   * Optional lifecycle listeners, each invoked from its matching override below; null means none
   * is registered.
   */
  public OnModelBoundListener<PurchaseHiddenHeaderItemModel_, PurchaseHiddenHeaderItem> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<PurchaseHiddenHeaderItemModel_, PurchaseHiddenHeaderItem> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<PurchaseHiddenHeaderItemModel_, PurchaseHiddenHeaderItem> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<PurchaseHiddenHeaderItemModel_, PurchaseHiddenHeaderItem> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Records which required setters have run: bit 0 for model, bit 1 for hiddenGoodsText, bit 2 for
   * buttonText. reset clears every bit.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  @NotNull
  public PurchaseUM model;

  @NotNull
  public CharSequence hiddenGoodsText;

  @NotNull
  public CharSequence buttonText;

  /**
   * Optional: unlike the other three values, addTo does not require it, and it may stay null.
   */
  @Nullable
  public Function1<? super PurchaseUM, Unit> onCloseCallback = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // These checks run after super.addTo and addWithDebugValidation, in the order buttonText,
    // hiddenGoodsText, model. A model missing both buttonText and model therefore reports
    // buttonText.
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setButtonText");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setHiddenGoodsText");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setModel");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PurchaseHiddenHeaderItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PurchaseHiddenHeaderItemModel_ that = (PurchaseHiddenHeaderItemModel_) o;
    // Listeners and the callback are compared only by whether they are null, so two models with
    // different non-null listeners are still equal.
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
    if (model != null ? !model.equals(that.model) : that.model != null) {
      return false;
    }
    if (hiddenGoodsText != null ? !hiddenGoodsText.equals(that.hiddenGoodsText) : that.hiddenGoodsText != null) {
      return false;
    }
    if (buttonText != null ? !buttonText.equals(that.buttonText) : that.buttonText != null) {
      return false;
    }
    if ((onCloseCallback == null) != (that.onCloseCallback == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener and the callback adds 1 or 0, so equal models always hash
    // alike.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (model != null ? model.hashCode() : 0);
    result = 31 * result + (hiddenGoodsText != null ? hiddenGoodsText.hashCode() : 0);
    result = 31 * result + (buttonText != null ? buttonText.hashCode() : 0);
    result = 31 * result + (onCloseCallback != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners and the callback are left out; only the three values and the superclass text
    // appear.
    return "PurchaseHiddenHeaderItemModel_{"
        + "model_PurchaseUM=" + model
        + ", hiddenGoodsText_CharSequence=" + hiddenGoodsText
        + ", buttonText_CharSequence=" + buttonText
        + "}"
        + super.toString();
  }

  @Override
  public PurchaseHiddenHeaderItem buildView(ViewGroup parent) {
    PurchaseHiddenHeaderItem v = new PurchaseHiddenHeaderItem(parent.getContext());
    // The view takes the full width of its parent and wraps its content height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public PurchaseHiddenHeaderItemModel_ buttonText(@NotNull CharSequence buttonText) {
    // Rejects null explicitly, then sets bit 2 so addTo accepts the model. onMutation runs before
    // the field is changed.
    if (buttonText == null) {
      throw new IllegalArgumentException("buttonText cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.buttonText = buttonText;
    return this;
  }

  @Override
  public void handlePostBind(final PurchaseHiddenHeaderItem object, int position) {
    // The bound listener runs first, so the validation afterwards catches any change the listener
    // made to this model during the bind.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PurchaseHiddenHeaderItem object,
      final int position) {
    // Checks, before the view is bound, that the model was not changed after being added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PurchaseHiddenHeaderItemModel_ hiddenGoodsText(@NotNull CharSequence hiddenGoodsText) {
    if (hiddenGoodsText == null) {
      throw new IllegalArgumentException("hiddenGoodsText cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.hiddenGoodsText = hiddenGoodsText;
    return this;
  }

  @Override
  public PurchaseHiddenHeaderItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PurchaseHiddenHeaderItemModel_ layout(@LayoutRes int layoutRes) {
    // The view comes from buildView, so a layout resource cannot be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PurchaseHiddenHeaderItemModel_ model(@NotNull PurchaseUM model) {
    if (model == null) {
      throw new IllegalArgumentException("model cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.model = model;
    return this;
  }

  @Override
  public PurchaseHiddenHeaderItemModel_ onBind(
      OnModelBoundListener<PurchaseHiddenHeaderItemModel_, PurchaseHiddenHeaderItem> listener) {
    // Listener and callback setters call onMutation but set no BitSet bit, because these values
    // are optional.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PurchaseHiddenHeaderItemModel_ onCloseCallback(@Nullable Function1<? super PurchaseUM, Unit> onCloseCallback) {
    onMutation();
    this.onCloseCallback = onCloseCallback;
    return this;
  }

  @Override
  public PurchaseHiddenHeaderItemModel_ onUnbind(
      OnModelUnboundListener<PurchaseHiddenHeaderItemModel_, PurchaseHiddenHeaderItem> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PurchaseHiddenHeaderItemModel_ reset() {
    // Returns every generated field to its unset state and clears the BitSet, so addTo again
    // demands the required values. The superclass then resets its own state.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    model = null;
    hiddenGoodsText = null;
    buttonText = null;
    onCloseCallback = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(PurchaseHiddenHeaderItem object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // After the unbound listener has run, the view's close callback is cleared, so a recycled view
    // does not keep this model's callback.
    object.setOnCloseCallback(null);

  }

  @Override
  public void bind(final PurchaseHiddenHeaderItem object) {
    super.bind(object);
    // A full bind sets all four values on the view, including the callback when it is null.
    object.setButtonText(buttonText);
    object.setHiddenGoodsText(hiddenGoodsText);
    object.setModel(model);
    object.setOnCloseCallback(onCloseCallback);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final PurchaseHiddenHeaderItem object) {
    // The model's own listener is notified before the superclass handles the change.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final PurchaseHiddenHeaderItem object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PurchaseHiddenHeaderItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PurchaseHiddenHeaderItemModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Nullable
  public Function1<? super PurchaseUM, Unit> onCloseCallback() {
    return onCloseCallback;
  }

  @Override
  public PurchaseHiddenHeaderItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * returns an integer to be used as an identifier for the types of models built by this builder
   */
  @Override
  public int getViewType() {
    return 0;
  }

  /**
   * Takes up the full span count when used with a {@code GridLayoutManager}.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full count makes the item fill a whole grid row; with 3 spans, it returns 3.
    return totalSpanCount;
  }

  @NotNull
  public CharSequence buttonText() {
    return buttonText;
  }

  @NotNull
  public CharSequence hiddenGoodsText() {
    return hiddenGoodsText;
  }

  @NotNull
  public PurchaseUM model() {
    return model;
  }

  @Override
  public PurchaseHiddenHeaderItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PurchaseHiddenHeaderItemModel_, PurchaseHiddenHeaderItem> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PurchaseHiddenHeaderItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PurchaseHiddenHeaderItemModel_, PurchaseHiddenHeaderItem> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void bind(final PurchaseHiddenHeaderItem object, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to compare with, so a full bind is
    // done.
    if (!(previousModel instanceof PurchaseHiddenHeaderItemModel_)) {
      bind(object);
      return;
    }
    PurchaseHiddenHeaderItemModel_ that = (PurchaseHiddenHeaderItemModel_) previousModel;
    super.bind(object);
    // Each value is pushed only if it differs from the previous model's. For example, an unchanged
    // buttonText with a different PurchaseUM sets only the model.
    if ((buttonText != null ? !buttonText.equals(that.buttonText) : that.buttonText != null)) {
      object.setButtonText(buttonText);
    }
    if ((hiddenGoodsText != null ? !hiddenGoodsText.equals(that.hiddenGoodsText) : that.hiddenGoodsText != null)) {
      object.setHiddenGoodsText(hiddenGoodsText);
    }
    if ((model != null ? !model.equals(that.model) : that.model != null)) {
      object.setModel(model);
    }
    // Matching equals, the callback is compared only by nullness, so the view's callback is
    // replaced only when one model has a callback and the other does not.
    if ((onCloseCallback == null) != (that.onCloseCallback == null)) {
      object.setOnCloseCallback(onCloseCallback);
    }
  }

  @Override
  public PurchaseHiddenHeaderItemModel_ id(long id) {
    // The id overloads delegate to the superclass and return this so calls can be chained.
    super.id(id);
    return this;
  }

  @Override
  public PurchaseHiddenHeaderItemModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PurchaseHiddenHeaderItemModel_ id(long key, long keyLong) {
    super.id(key, keyLong);
    return this;
  }

  @Override
  public PurchaseHiddenHeaderItemModel_ id(@androidx.annotation.Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public PurchaseHiddenHeaderItemModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PurchaseHiddenHeaderItemModel_ id(@androidx.annotation.Nullable CharSequence key, long keyLong) {
    super.id(key, keyLong);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Consistent with layout: a view built in code has no default layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
}

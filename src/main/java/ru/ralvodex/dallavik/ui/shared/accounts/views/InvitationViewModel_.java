/*
 * Describes one full-width invitation row for an Epoxy list. It holds a required Progressable
 * value and an optional PublishRelay of (Integer, Object) pairs, builds an InvitationView in code,
 * and copies both values onto that view when bound. Setters are chained, and each calls onMutation
 * before writing. addTo then refuses the model if model() was never called. equals and hashCode
 * compare the Progressable by value but compare the relay and the listeners only by whether they
 * are set. The two-argument bind uses the same rule to decide which values to push again.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.views;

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
import com.jakewharton.rxrelay2.PublishRelay;

import java.util.BitSet;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.shared.accounts.shared.Progressable;

public class InvitationViewModel_ extends EpoxyModel<InvitationView>
    implements GeneratedModel<InvitationView>, InvitationViewModelBuilder {
  public OnModelBoundListener<InvitationViewModel_, InvitationView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<InvitationViewModel_, InvitationView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<InvitationViewModel_, InvitationView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<InvitationViewModel_, InvitationView> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is set by model(Progressable) and checked in addTo. It stays clear until that setter
   * runs successfully.
   */
  public final BitSet requiredFlags = new BitSet(2);

  /**
   * Marked not-null but starts as null. It only gains a value through model(), and addTo throws if
   * that never happened.
   */
  @NotNull
  public Progressable<Object> modelValue;

  /**
   * Optional. The view gets it on every full bind and gets null back on unbind.
   */
  @Nullable
  public PublishRelay<Pair<Integer, Object>> callbackRelay_PublishRelay = null;


  @Override
  public void addTo(EpoxyController controller) {
    // The parent adds the model before the check below, so a missing value is reported only after
    // the add. A model given only an id reaches the throw. addWithDebugValidation lets
    // validateStateHasNotChangedSinceAdded later detect changes made after this point.
    super.addTo(controller);
    addWithDebugValidation(controller);

    if (!requiredFlags.get(0)) {
      throw new IllegalStateException("A value is required for setModel");
    }
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Views come from buildView, so this model has no layout id to give.
    throw new UnsupportedOperationException(
          "Layout resources are unsupported for views created programmatically.");
  }
  @Override
  public InvitationView buildView(ViewGroup parent) {
    // Width fills the parent and height wraps the content. MarginLayoutParams lets margins be set
    // on the view later.
    InvitationView v = new InvitationView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span of the row, so in a three-column grid this returns 3 and the item sits
    // alone on its line.
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof InvitationViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    InvitationViewModel_ that = (InvitationViewModel_) o;
    // Listeners are compared only by whether they are set, so two models with different non-null
    // listeners still count as equal.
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
    // The Progressable is the only field compared by value, so a changed value makes the models
    // differ and leads to a rebind.
    if (modelValue != null ? !modelValue.equals(that.modelValue) : that.modelValue != null) {
      return false;
    }
    // The relay counts by presence alone, so replacing one non-null relay with another keeps the
    // models equal.
    if ((callbackRelay_PublishRelay == null) != (that.callbackRelay_PublishRelay == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each presence flag adds 1 or 0 and the Progressable adds its own hash. With
    // a relay set, the last step is 31 * result + 1; without one it is 31 * result.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (modelValue != null ? modelValue.hashCode() : 0);
    result = 31 * result + (callbackRelay_PublishRelay == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    return "InvitationViewModel_{"
        + "model_Progressable=" + modelValue
        + ", callbackRelay_PublishRelay=" + callbackRelay_PublishRelay
        + "}"
        + super.toString();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final InvitationView object,
      final int position) {
    // Fails if the state recorded at addTo has changed since, which catches setters called on a
    // model already handed to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final InvitationView object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      // The listener runs before the check below, so a listener that changes the model is caught
      // by it.
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public int getViewType() {
    // A constant replaces the layout-based view type, since getDefaultLayout and layout both throw
    // for this model.
    return 0;
  }

  @Override
  public InvitationViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public InvitationViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public InvitationViewModel_ model(@NotNull Progressable<Object> model) {
    // Null is rejected before the flag is set, so after a failed call addTo still throws.
    if (model == null) {
      throw new IllegalArgumentException("model cannot be null");
    }
    this.requiredFlags.set(0);
    // onMutation runs before the field changes, so the base class can check that the model may
    // still be changed.
    onMutation();
    this.modelValue = model;
    return this;
  }

  @NotNull
  public Progressable<Object> model() {
    return this.modelValue;
  }

  @Override
  public InvitationViewModel_ callbackRelay(@Nullable PublishRelay<Pair<Integer, Object>> callbackRelay) {
    onMutation();
    this.callbackRelay_PublishRelay = callbackRelay;
    return this;
  }

  @Nullable
  public PublishRelay<Pair<Integer, Object>> callbackRelay() {
    return this.callbackRelay_PublishRelay;
  }

  @Override
  public InvitationViewModel_ onBind(
      OnModelBoundListener<InvitationViewModel_, InvitationView> listener) {
    // Each listener setter calls onMutation because whether a listener is set is part of equals
    // and hashCode.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public InvitationViewModel_ onUnbind(
      OnModelUnboundListener<InvitationViewModel_, InvitationView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public InvitationViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<InvitationViewModel_, InvitationView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public InvitationViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InvitationViewModel_, InvitationView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, InvitationView object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object,
          percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // The model's own listener is told first, then the base class handles the event.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
        visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, InvitationView object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object,
          visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public InvitationViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public InvitationViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }


  @Override
  public InvitationViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(InvitationView object) {
    // Only the relay is cleared. The view keeps its last Progressable until the next bind replaces
    // it.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setCallbackRelay(null);
  }

  @Override
  public void bind(InvitationView object) {
    super.bind(object);
    // The relay is set before the model, so the view already holds its relay when setModel runs.
    object.setCallbackRelay(callbackRelay_PublishRelay);
    object.setModel(modelValue);
  }

  @Override
  public void bind(InvitationView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare, so both values are pushed as in a
    // full bind.
    if (!(previousModel instanceof InvitationViewModel_)) {
      bind(object);
      return;
    }
    InvitationViewModel_ that = (InvitationViewModel_) previousModel;
    super.bind(object);
    // The relay is pushed again only when it appears or disappears. A swap between two non-null
    // relays leaves the earlier one on the view.
    if ((callbackRelay_PublishRelay == null) != (that.callbackRelay_PublishRelay == null)) {
      object.setCallbackRelay(callbackRelay_PublishRelay);
    }
    if (modelValue != null ? !modelValue.equals(that.modelValue) : that.modelValue != null) {
      object.setModel(modelValue);
    }
  }

  @Override
  public InvitationViewModel_ id(long id) {
    // The id overloads pass through to the base class and return this as InvitationViewModel_ so
    // chained calls keep the concrete type.
    super.id(id);
    return this;
  }

  @Override
  public InvitationViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InvitationViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InvitationViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public InvitationViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public InvitationViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}

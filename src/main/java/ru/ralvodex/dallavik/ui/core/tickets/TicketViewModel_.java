/*
 * Describes a full-width ticket row for an Epoxy list, built around a single TicketModel plus an
 * optional click function that takes that TicketModel. A controller chains model(...),
 * onClickListener(...) and the callback setters, then adds the model, and addTo requires that
 * model was set. Epoxy creates a TicketView in code and pushes the ticket and click function onto
 * it, rebinding only what differs from a previous model of this class. The click function takes
 * part in equals, hashCode and rebinding only by whether it is present.
 */
package ru.ralvodex.dallavik.ui.core.tickets;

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

import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel;

public class TicketViewModel_ extends EpoxyModel<TicketView> implements GeneratedModel<TicketView>, TicketViewModelBuilder {
  public OnModelBoundListener<TicketViewModel_, TicketView> onBindListener_epoxyGeneratedModel;

  public OnModelUnboundListener<TicketViewModel_, TicketView> onUnbindListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<TicketViewModel_, TicketView> onVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<TicketViewModel_, TicketView> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Only bit 0 is used: model(...) sets it, addTo checks it and reset clears it.
   */
  public final BitSet requiredFields = new BitSet(2);

  @NotNull
  public TicketModel model;

  @Nullable
  public Function1<? super TicketModel, Unit> clickListener;

  public TicketViewModel_() {
    super();
    this.clickListener = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Throws IllegalStateException when model(...) has not been called since construction or the
    // last reset.
    if (!requiredFields.get(0)) {
      throw new IllegalStateException("A value is required for setModel");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TicketViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TicketViewModel_ that = (TicketViewModel_) o;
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
    // The ticket is compared with its own equals, while the four callbacks above count only by
    // presence.
    if ((model != null ? !model.equals(that.model) : that.model != null)) {
      return false;
    }
    // Click listeners are compared only by presence
    return (clickListener == null) == (that.clickListener == null);
  }

  @Override
  public int hashCode() {
    // Kept consistent with equals: the callbacks and the click function each add 1 when set and 0
    // otherwise. Two models with the same ticket but different non-null click functions therefore
    // hash alike.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (model != null ? model.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the ticket followed by the base class details.
    return "TicketViewModel_{" +
        "model_TicketModel=" + model +
        "}" + super.toString();
  }

  @Override
  public TicketView buildView(ViewGroup parent) {
    // The view is built in code from the parent's context, matching the parent's width and
    // wrapping its content height.
    TicketView view = new TicketView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(TicketView object, EpoxyModel previousModel) {
    // Without a previous model of this class, this falls back to the full bind.
    if (!(previousModel instanceof TicketViewModel_)) {
      bind(object);
      return;
    }
    TicketViewModel_ that = (TicketViewModel_) previousModel;
    super.bind(object);
    // The click function is sent again only when its presence differs between the previous and
    // current model. This matches how equals compares it.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setOnClickListener(clickListener);
    }
    // The view receives the ticket only when it is not equal to the previous model's ticket.
    if ((model != null ? !model.equals(that.model) : that.model != null)) {
      object.setModel(model);
    }
  }

  @Override
  public void bind(TicketView object) {
    // Both values are always sent, a null click function included.
    super.bind(object);
    object.setOnClickListener(clickListener);
    object.setModel(model);
  }

  @Override
  public TicketViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TicketViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TicketViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TicketViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TicketViewModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public TicketViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Both layout methods throw because the view comes from buildView, not from a layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TicketViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TicketViewModel_ model(@NotNull TicketModel model) {
    // A null ticket is rejected before the required bit is set or the field changes.
    if (model == null) {
      throw new IllegalArgumentException("model cannot be null");
    }
    this.requiredFields.set(0);
    // onMutation precedes the write so the Epoxy base can reject edits to a model that has already
    // been added to a controller.
    onMutation();
    this.model = model;
    return this;
  }

  @NotNull
  public TicketModel model() {
    return model;
  }

  @Override
  public TicketViewModel_ onClickListener(
      @Nullable Function1<? super TicketModel, Unit> clickListener) {
    // Not required, and null is accepted and handed to the view as-is on the next full bind.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Nullable
  public Function1<? super TicketModel, Unit> onClickListener() {
    return clickListener;
  }

  @Override
  public TicketViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TicketViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TicketViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public TicketViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always occupies every span, for example 4 of 4 in a four-column grid.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public TicketViewModel_ onBind(
      OnModelBoundListener<TicketViewModel_, TicketView> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TicketViewModel_ onUnbind(
      OnModelUnboundListener<TicketViewModel_, TicketView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TicketViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TicketViewModel_, TicketView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TicketViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TicketViewModel_, TicketView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TicketView view) {
    // The registered callback, if any, runs before the base class handles the event.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TicketView view) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public TicketViewModel_ reset() {
    // Clears the ticket together with its required bit, so model(...) must be called again before
    // addTo.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    this.requiredFields.clear();
    this.model = null;
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(TicketView object) {
    super.unbind(object);
    // The unbind callback runs while the view still holds the click function, and the view's click
    // function is cleared afterwards.
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnClickListener((Function1) null);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, TicketView view, int position) {
    // Fails if the model was changed after being added to the controller and before this bind at
    // the given position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(TicketView view, int position) {
    // The bind callback runs before the check that binding left the model unchanged, so a callback
    // that mutates the model makes that check fail.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
}

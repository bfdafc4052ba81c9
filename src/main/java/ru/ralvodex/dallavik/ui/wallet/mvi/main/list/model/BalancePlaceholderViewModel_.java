/*
 * Describes one balance placeholder row for an Epoxy list. A caller sets a title and optional
 * listeners through chained setters and adds the model to a controller; Epoxy later builds the
 * view in code, binds the title onto it and forwards bind, unbind and visibility events to the
 * registered listeners. Every setter calls onMutation before writing. The title and listener
 * presence feed equals and hashCode, which serve both for diffing rows and for checking that the
 * model was not changed after being added. Layout resources are rejected because the view is
 * constructed directly.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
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

public class BalancePlaceholderViewModel_ extends EpoxyModel<BalancePlaceholderView>
    implements GeneratedModel<BalancePlaceholderView>, BalancePlaceholderViewModelBuilder {
  /**
   * Listener fields are public and may be null; each event method checks for null before calling
   * one.
   */
  public OnModelBoundListener<BalancePlaceholderViewModel_, BalancePlaceholderView> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<BalancePlaceholderViewModel_, BalancePlaceholderView> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<BalancePlaceholderViewModel_, BalancePlaceholderView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<BalancePlaceholderViewModel_, BalancePlaceholderView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Holds the title as text, a resource or a plural reference until a Context is available to
   * resolve it; it starts with a null default and reset replaces it rather than clearing it.
   */
  public StringAttributeData balanceTitle = new StringAttributeData(null);

  @SuppressWarnings("unchecked")
  @Override
  public void addTo(EpoxyController controller) {
    // The base call registers the model with the controller, and addWithDebugValidation then
    // records the state that the later validateStateHasNotChangedSinceAdded calls compare against.
    // No attribute is required, so nothing else is checked.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BalancePlaceholderViewModel_)) return false;
    // Base equality covers the fields held by EpoxyModel, such as the id, before the listener and
    // title checks.
    if (!super.equals(o)) return false;
    BalancePlaceholderViewModel_ that = (BalancePlaceholderViewModel_) o;
    // Listeners are compared only by whether they are set, so swapping one non-null listener for
    // another leaves two models equal and does not by itself cause a rebind.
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
    if (balanceTitle != null ? !balanceTitle.equals(that.balanceTitle) : that.balanceTitle != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each present listener adds 1 and an absent one adds 0, matching equals; for example, with
    // only a bind listener set, this step gives 31 times the base hash plus 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (balanceTitle != null ? balanceTitle.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BalancePlaceholderViewModel_{"
        + "balanceTitle_StringAttributeData=" + balanceTitle
        + "}"
        + super.toString();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BalancePlaceholderView object,
      final int position) {
    // Runs before the view is bound and fails if a setter changed the model after it was added,
    // since the diff has already used the earlier state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final BalancePlaceholderView object, int position) {
    // The bind listener fires after bind has applied the title, and the second check then catches
    // a listener or bind that mutated the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public BalancePlaceholderViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BalancePlaceholderViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BalancePlaceholderViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BalancePlaceholderViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BalancePlaceholderViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public BalancePlaceholderViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BalancePlaceholderViewModel_ layout(@LayoutRes int layoutRes) {
    // Always throws: buildView creates the view in code, so a layout id has no use here.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public BalancePlaceholderViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public BalancePlaceholderViewModel_ onBind(
      OnModelBoundListener<BalancePlaceholderViewModel_, BalancePlaceholderView> listener) {
    // onMutation comes before the write, so a model already added to a controller is flagged
    // before its state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BalancePlaceholderViewModel_ onUnbind(
      OnModelUnboundListener<BalancePlaceholderViewModel_, BalancePlaceholderView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BalancePlaceholderViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BalancePlaceholderViewModel_, BalancePlaceholderView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BalancePlaceholderViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BalancePlaceholderViewModel_, BalancePlaceholderView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BalancePlaceholderViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BalancePlaceholderViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BalancePlaceholderViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public BalancePlaceholderViewModel_ balanceTitle(@StringRes int stringRes) {
    // Each title setter follows the same order: onMutation first, then the value is stored in
    // balanceTitle unresolved.
    onMutation();
    this.balanceTitle.setValue(stringRes);
    return this;
  }

  @Override
  public BalancePlaceholderViewModel_ balanceTitle(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    this.balanceTitle.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public BalancePlaceholderViewModel_ balanceTitle(@Nullable CharSequence charSequence) {
    onMutation();
    this.balanceTitle.setValue(charSequence);
    return this;
  }

  @Override
  public BalancePlaceholderViewModel_ balanceTitleQuantityRes(@PluralsRes int pluralRes,
      int quantity, Object... formatArgs) {
    onMutation();
    // Stores the plural id, quantity and arguments; they are resolved to text only when a Context
    // is given, in bind or getBalanceTitle.
    this.balanceTitle.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Nullable
  public CharSequence getBalanceTitle(Context context) {
    // Resolves the stored title with the given Context and may return null when no title was set.
    return balanceTitle.toString(context);
  }

  @Override
  public BalancePlaceholderView buildView(ViewGroup parent) {
    BalancePlaceholderView v = new BalancePlaceholderView(parent.getContext());
    // Width fills the parent and height wraps the content, so each placeholder spans the row and
    // sizes to its own contents.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(BalancePlaceholderView object) {
    super.bind(object);
    // Resolves the title against the view's own Context, so resource ids and plurals become text
    // at bind time.
    object.setBalanceTitle(balanceTitle.toString(object.getContext()));
  }

  @Override
  public void bind(BalancePlaceholderView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so the full bind runs
    // instead.
    if (!(previousModel instanceof BalancePlaceholderViewModel_)) {
      bind(object);
      return;
    }
    BalancePlaceholderViewModel_ that = (BalancePlaceholderViewModel_) previousModel;
    // With a previous model of the same type, only a changed title is pushed to the view; an equal
    // title leaves the view untouched.
    super.bind(object);
    if (balanceTitle != null ? !balanceTitle.equals(that.balanceTitle) : that.balanceTitle != null) {
      object.setBalanceTitle(balanceTitle.toString(object.getContext()));
    }
  }

  @Override
  public void unbind(BalancePlaceholderView object) {
    super.unbind(object);
    // Base unbind runs first, then the listener receives this model and the view being released.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public BalancePlaceholderViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // A fresh StringAttributeData replaces the old one so no earlier title value survives; the
    // base reset then clears the state held by EpoxyModel.
    this.balanceTitle = new StringAttributeData(null);
    super.reset();
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BalancePlaceholderView view) {
    // The listener sees each visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BalancePlaceholderView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Throws for the same reason as layout: no layout resource backs this view.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returns the full span count, so in a grid of 3 columns the placeholder takes all 3 and sits
    // on its own row.
    return spanCount;
  }

  @Override
  public int getViewType() {
    // No layout id exists to serve as the view type, so 0 is returned.
    return 0;
  }
}

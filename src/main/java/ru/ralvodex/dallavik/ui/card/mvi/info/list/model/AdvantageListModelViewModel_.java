/*
 * An Epoxy model that creates an AdvantageListModelView in code and pushes into it an Advantage,
 * an expanded flag and an expand click listener. Each setter first calls onMutation and then
 * stores its value. bind copies all three values to the view, while the two-argument bind copies
 * only those that changed from the previous model. handlePostBind runs the bound listener and then
 * calls setup() on the view. equals, hashCode and the diff bind treat listeners only by presence,
 * not identity.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info.list.model;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.domain.entities.profile.Advantage;

public class AdvantageListModelViewModel_ extends EpoxyModel<AdvantageListModelView> implements GeneratedModel<AdvantageListModelView>, AdvantageListModelViewModelBuilder {
  /**
   * These are the optional lifecycle and visibility callbacks. Each starts null and is set back to
   * null by reset.
   */
  public OnModelBoundListener<AdvantageListModelViewModel_, AdvantageListModelView> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<AdvantageListModelViewModel_, AdvantageListModelView> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<AdvantageListModelViewModel_, AdvantageListModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<AdvantageListModelViewModel_, AdvantageListModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * The three view properties start null, and bind hands null to the view as is.
   */
  @Nullable
  public Advantage advantage = null;
  @Nullable
  public Boolean expanded = null;
  @Nullable
  public View.OnClickListener expandedClickListener = null;

  @Override
  public AdvantageListModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AdvantageListModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AdvantageListModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AdvantageListModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AdvantageListModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public AdvantageListModelViewModel_ id(@androidx.annotation.Nullable Number... key2) {
    super.id(key2);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This registers the model for the later validateStateHasNotChangedSinceAdded checks in
    // handlePreBind and handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public AdvantageListModelViewModel_ advantage(@Nullable Advantage advantage) {
    // onMutation runs before the assignment, so a change made after the model was added to a
    // controller is caught by Epoxy's mutation guard.
    onMutation();
    this.advantage = advantage;
    return this;
  }

  @Nullable
  public Advantage advantage() {
    return advantage;
  }

  @Override
  public AdvantageListModelViewModel_ expanded(@Nullable Boolean expanded) {
    onMutation();
    this.expanded = expanded;
    return this;
  }

  @Nullable
  public Boolean expanded() {
    return expanded;
  }

  @Override
  public AdvantageListModelViewModel_ expandedClickListener(@Nullable View.OnClickListener expandedClickListener) {
    onMutation();
    this.expandedClickListener = expandedClickListener;
    return this;
  }

  @Override
  public AdvantageListModelViewModel_ expandedClickListener(@Nullable OnModelClickListener<AdvantageListModelViewModel_, AdvantageListModelView> expandedClickListener) {
    onMutation();
    // A null listener stays null instead of being wrapped, so the presence checks in equals,
    // hashCode and bind see no listener. A non-null one is wrapped in
    // WrappedEpoxyModelClickListener, which passes the model and view to the callback.
    if (expandedClickListener == null) {
      this.expandedClickListener = null;
    } else {
      this.expandedClickListener = new WrappedEpoxyModelClickListener<>(expandedClickListener);
    }
    return this;
  }

  @Nullable
  public View.OnClickListener expandedClickListener() {
    return expandedClickListener;
  }

  @Override
  public AdvantageListModelView buildView(ViewGroup parent) {
    AdvantageListModelView v = new AdvantageListModelView(parent.getContext());
    // The row fills the parent's width and wraps its content's height. getSpanSize likewise gives
    // it the full grid span.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AdvantageListModelView object,
      final int position) {
    // This check fails if the model changed after being added to the controller and before it is
    // bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void handlePostBind(final AdvantageListModelView object, int position) {
    // Order matters here. The bound listener runs first, then a check that it did not change the
    // model, and only then setup(), after every property has been set.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.setup();
  }

  @Override
  public AdvantageListModelViewModel_ onBind(
      OnModelBoundListener<AdvantageListModelViewModel_, AdvantageListModelView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void unbind(AdvantageListModelView object) {
    super.unbind(object);
    // The unbound listener runs first, then the view's click listener is cleared so a recycled
    // view keeps no listener from this model.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setExpandedClickListener(null);
  }

  @Override
  public AdvantageListModelViewModel_ onUnbind(
      OnModelUnboundListener<AdvantageListModelViewModel_, AdvantageListModelView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AdvantageListModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AdvantageListModelViewModel_, AdvantageListModelView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AdvantageListModelView object) {
    // The user callback runs before super, in both visibility handlers.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AdvantageListModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AdvantageListModelViewModel_, AdvantageListModelView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleTop, int visibleBottom, AdvantageListModelView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, object);
  }

  @Override
  public AdvantageListModelViewModel_ layout(@LayoutRes int layoutRes) {
    // Both layout and getDefaultLayout throw, because the view is built in buildView rather than
    // inflated from a resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public AdvantageListModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AdvantageListModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AdvantageListModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public AdvantageListModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  @SuppressWarnings({"unchecked"})
  public void bind(final AdvantageListModelView object) {
    super.bind(object);
    // A full bind sets the click listener first, then expanded, then advantage.
    object.setExpandedClickListener(expandedClickListener);
    object.setExpanded(expanded);
    object.setAdvantage(advantage);
  }

  /**
   * Binds only the properties that differ from the previously bound model.
   */
  @Override
  @SuppressWarnings({"unchecked"})
  public void bind(AdvantageListModelView object, EpoxyModel previousModel) {
    // A previous model of another type cannot be compared field by field, so everything is bound.
    if (!(previousModel instanceof AdvantageListModelViewModel_)) {
      bind(object);
      return;
    }
    AdvantageListModelViewModel_ that = (AdvantageListModelViewModel_) previousModel;
    super.bind(object);
    // Listeners are compared only by presence, so replacing one non-null listener with another
    // leaves the view's current listener in place.
    if ((expandedClickListener == null) != (that.expandedClickListener == null)) {
      object.setExpandedClickListener(expandedClickListener);
    }
    // For example, expanded true against a previous null calls setExpanded(true). If both are
    // null, nothing is called.
    if (expanded != null ? !expanded.equals(that.expanded) : that.expanded != null) {
      object.setExpanded(expanded);
    }
    if (advantage != null ? !advantage.equals(that.advantage) : that.advantage != null) {
      object.setAdvantage(advantage);
    }
  }

  @Override
  public AdvantageListModelViewModel_ reset() {
    // reset clears every field this class adds, then lets super clear the base state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    advantage = null;
    expanded = null;
    expandedClickListener = null;
    super.reset();
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AdvantageListModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AdvantageListModelViewModel_ that = (AdvantageListModelViewModel_) o;
    // Listeners count as equal when both are null or both are set, which matches the 1-or-0 terms
    // in hashCode.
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
    if (advantage != null ? !advantage.equals(that.advantage) : that.advantage != null) {
      return false;
    }
    if (expanded != null ? !expanded.equals(that.expanded) : that.expanded != null) {
      return false;
    }
    return (expandedClickListener == null) == (that.expandedClickListener == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if present and 0 if absent. advantage and expanded use their own
    // hashCode, and null adds 0, so hashCode stays consistent with equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (advantage != null ? advantage.hashCode() : 0);
    result = 31 * result + (expanded != null ? expanded.hashCode() : 0);
    result = 31 * result + (expandedClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AdvantageListModelViewModel_{" +
        "advantage_Advantage=" + advantage +
        ", expanded_Boolean=" + expanded +
        ", expandedClickListener_OnClickListener=" + expandedClickListener +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes totalSpanCount, so it occupies a whole row in a grid. With 3 spans it
    // returns 3.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

}

/*
 * Describes one full-width list row for an ExpandableTitleModelView: an expanded flag, an optional
 * click listener, a title and optional bind, unbind and visibility callbacks. Chainable setters
 * record each value and call onMutation first, so the base model can notice changes made after the
 * model was added to a controller. The view is built in code in buildView, so layout resources are
 * rejected. On bind the stored values are pushed into the view; when a previous model of the same
 * class is given, only the values that differ are pushed. Unbind and reset clear state so a
 * recycled view or a reused model starts clean.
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

public class ExpandableTitleModelViewModel_ extends EpoxyModel<ExpandableTitleModelView> implements GeneratedModel<ExpandableTitleModelView>, ExpandableTitleModelViewModelBuilder {
  /**
   * The four lifecycle listeners count in equals and hashCode only by whether they are set, not by
   * which object they are.
   */
  public OnModelBoundListener<ExpandableTitleModelViewModel_, ExpandableTitleModelView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<ExpandableTitleModelViewModel_, ExpandableTitleModelView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<ExpandableTitleModelViewModel_, ExpandableTitleModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<ExpandableTitleModelViewModel_, ExpandableTitleModelView> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Collapsed unless expanded(true) is called; reset puts it back to false.
   */
  public boolean expanded_Boolean = false;
  @Nullable
  public View.OnClickListener clickListener_OnClickListener = null;
  /**
   * Starts with no default text and holds whichever title form was set last; the text is only
   * resolved against a Context at bind time.
   */
  public StringAttributeData title_StringAttributeData = new StringAttributeData(null);

  @Override
  public void addTo(EpoxyController controller) {
    // The base class registers the model first; the debug-validation step that follows needs the
    // model already added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ExpandableTitleModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ExpandableTitleModelViewModel_ that = (ExpandableTitleModelViewModel_) o;
    // Listener fields are compared by presence only, so two models that differ only in which
    // non-null listener they hold are equal.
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
    if (expanded_Boolean != that.expanded_Boolean) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    // The title is the only field compared by value, so a changed resource id, format argument or
    // text makes the models unequal.
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each term is 31 times the running total plus a field's share; a set listener adds 1 and a
    // missing one 0. With every listener set, expanded true and no click listener, the five flags
    // fold in as 1, 1, 1, 1, 1, 0.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (expanded_Boolean ? 1 : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The lifecycle listeners are left out of the text; only the expanded flag, the click listener
    // and the title are printed before the base model's text.
    return "ExpandableTitleModelViewModel_{" +
        "expanded_Boolean=" + expanded_Boolean +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        ", title_StringAttributeData=" + title_StringAttributeData +
        "}" + super.toString();
  }

  @Override
  public ExpandableTitleModelView buildView(ViewGroup parent) {
    // The layout params set width to MATCH_PARENT and height to WRAP_CONTENT, so the row fills its
    // parent's width and is as tall as its content.
    ExpandableTitleModelView v = new ExpandableTitleModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(final ExpandableTitleModelView object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      // The bound callback runs before the check, so if it changes the model, the check right
      // after reports it.
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ExpandableTitleModelView object, final int position) {
    // Runs before bind to confirm nothing changed the model between being added to the controller
    // and being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ExpandableTitleModelViewModel_ expanded(boolean expanded) {
    onMutation();
    this.expanded_Boolean = expanded;
    return this;
  }

  public boolean expanded() {
    return expanded_Boolean;
  }

  @Override
  public ExpandableTitleModelViewModel_ clickListener(
      @Nullable OnModelClickListener<ExpandableTitleModelViewModel_, ExpandableTitleModelView> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      // An OnModelClickListener is wrapped so both overloads end up storing a plain
      // View.OnClickListener; passing null clears the field.
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public ExpandableTitleModelViewModel_ clickListener(@Nullable View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public ExpandableTitleModelViewModel_ title(@StringRes int title_StringId) {
    onMutation();
    // The title setters replace the stored value in place: a plain string resource, a formatted
    // one, a plural with a quantity, or literal text.
    this.title_StringAttributeData.setValue(title_StringId);
    return this;
  }

  @Override
  public ExpandableTitleModelViewModel_ title(@StringRes int title_StringId, Object... formatArgs) {
    onMutation();
    this.title_StringAttributeData.setValue(title_StringId, formatArgs);
    return this;
  }

  @Override
  public ExpandableTitleModelViewModel_ titleQuantityRes(@PluralsRes int pluralQuantityRes,
      int quantity, Object... formatArgs) {
    onMutation();
    this.title_StringAttributeData.setValue(pluralQuantityRes, quantity, formatArgs);
    return this;
  }

  @Override
  public ExpandableTitleModelViewModel_ title(@androidx.annotation.Nullable CharSequence title) {
    onMutation();
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getTitle(Context context) {
    // Resolves whichever title form was set, so a Context is needed to look up resource ids.
    return title_StringAttributeData.toString(context);
  }

  @Override
  public ExpandableTitleModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ExpandableTitleModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ExpandableTitleModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ExpandableTitleModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ExpandableTitleModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ExpandableTitleModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ExpandableTitleModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ExpandableTitleModelViewModel_ layout(@LayoutRes int layoutRes) {
    // There is no layout resource to point at, because buildView creates the view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ExpandableTitleModelViewModel_ onBind(
      OnModelBoundListener<ExpandableTitleModelViewModel_, ExpandableTitleModelView> onBindListener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = onBindListener;
    return this;
  }

  @Override
  public ExpandableTitleModelViewModel_ onUnbind(
      OnModelUnboundListener<ExpandableTitleModelViewModel_, ExpandableTitleModelView> onUnbindListener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = onUnbindListener;
    return this;
  }

  @Override
  public ExpandableTitleModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ExpandableTitleModelViewModel_, ExpandableTitleModelView> onVisibilityStateChangedListener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChangedListener;
    return this;
  }

  @Override
  public ExpandableTitleModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ExpandableTitleModelViewModel_, ExpandableTitleModelView> onVisibilityChangedListener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = onVisibilityChangedListener;
    return this;
  }

  @Override
  public ExpandableTitleModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ExpandableTitleModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ExpandableTitleModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always returns the full span count, so in a grid of 4 columns this row takes all 4 and sits
    // alone on its line.
    return totalSpanCount;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public void bind(final ExpandableTitleModelView object) {
    super.bind(object);
    // The click listener is set before the expanded state and title, and the title is resolved
    // using the view's own Context.
    object.setClickListener(clickListener_OnClickListener);
    object.setExpanded(expanded_Boolean);
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void bind(final ExpandableTitleModelView object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare with, so every value is pushed
    // through the full bind.
    if (!(previousModel instanceof ExpandableTitleModelViewModel_)) {
      bind(object);
      return;
    }
    ExpandableTitleModelViewModel_ that = (ExpandableTitleModelViewModel_) previousModel;
    super.bind(object);
    // The listener is only pushed when it goes from set to unset or the reverse; replacing one set
    // listener with another does not reach the view here.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    if (expanded_Boolean != that.expanded_Boolean) {
      object.setExpanded(expanded_Boolean);
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void unbind(ExpandableTitleModelView object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the listener so a recycled view does not keep calling the listener of the model it
    // showed before.
    object.setClickListener(null);
  }

  @Override
  public ExpandableTitleModelViewModel_ reset() {
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    this.expanded_Boolean = false;
    this.clickListener_OnClickListener = null;
    // A fresh StringAttributeData replaces the title holder instead of clearing it, and the base
    // reset runs after the fields are restored.
    this.title_StringAttributeData = new StringAttributeData(null);
    super.reset();
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ExpandableTitleModelView object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The model's own listener hears the visibility state before the base class handles it; the
      // same order applies to onVisibilityChanged below.
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ExpandableTitleModelView object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }
}

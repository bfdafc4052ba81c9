/*
 * Describes one confirm-button row for an Epoxy list. It holds the button's visibility, commit
 * flag, title and click listener, and copies them onto a ConfirmButtonModelView when Epoxy binds
 * it. Each fluent setter calls onMutation before writing, and the pre- and post-bind hooks check
 * the state against what it was when the model was added to a controller, so a model must be fully
 * configured before it is added. Rebinding against a previous model of the same class pushes only
 * the fields that differ. equals and hashCode feed Epoxy's diffing and judge listeners only by
 * whether they are set; the view is created in code at full width, not from a layout.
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
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import org.jetbrains.annotations.Nullable;

public class ConfirmButtonModelViewModel_ extends EpoxyModel<ConfirmButtonModelView> implements
    GeneratedModel<ConfirmButtonModelView>, ConfirmButtonModelViewModelBuilder {
  /**
   * Optional callbacks invoked from the bind, unbind and visibility hooks below; null means no
   * callback.
   */
  public OnModelBoundListener<ConfirmButtonModelViewModel_, ConfirmButtonModelView> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<ConfirmButtonModelViewModel_, ConfirmButtonModelView> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<ConfirmButtonModelViewModel_, ConfirmButtonModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<ConfirmButtonModelViewModel_, ConfirmButtonModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  public boolean isVisible_Boolean = false;
  public boolean formSendToCommit_Boolean = false;
  /**
   * Holds whichever title form was set last (plain text, string resource, formatted resource or
   * plural) and resolves it to text only at bind time, using the view's context.
   */
  public StringAttributeData title_StringAttributeData = new StringAttributeData(null);
  @Nullable
  public View.OnClickListener clickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at the moment it is added, so the bind hooks can detect later
    // changes.
    addWithDebugValidation(controller);
  }

  public boolean isVisible() {
    return isVisible_Boolean;
  }

  public boolean formSendToCommit() {
    return formSendToCommit_Boolean;
  }

  @Nullable
  @SuppressWarnings("WeakerAccess")
  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public ConfirmButtonModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ConfirmButtonModelView dataBindingHolder, final int position) {
    // Throws if any setter ran between the model being added to the controller and this bind; the
    // message names that phase.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ConfirmButtonModelView dataBindingHolder, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs after bind, so it sees the view already populated; the second
      // check then catches a listener that mutates this model.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ConfirmButtonModelViewModel_ isVisible(boolean isVisible) {
    // onMutation precedes the write so the base model can flag changes made after the model was
    // added; every setter below follows the same pattern.
    onMutation();
    this.isVisible_Boolean = isVisible;
    return this;
  }

  @Override
  public ConfirmButtonModelViewModel_ formSendToCommit(boolean formSendToCommit) {
    onMutation();
    this.formSendToCommit_Boolean = formSendToCommit;
    return this;
  }

  @Override
  public ConfirmButtonModelViewModel_ title(@StringRes int title) {
    onMutation();
    // Each title overload replaces the previous title value, so only the last call before binding
    // takes effect.
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  @Override
  public ConfirmButtonModelViewModel_ title(@StringRes int title, Object... formatArgs) {
    onMutation();
    this.title_StringAttributeData.setValue(title, formatArgs);
    return this;
  }

  @Override
  public ConfirmButtonModelViewModel_ title(@androidx.annotation.Nullable CharSequence title) {
    onMutation();
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  @Override
  public ConfirmButtonModelViewModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    this.title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public ConfirmButtonModelViewModel_ clickListener(
      @Nullable View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  @Override
  public ConfirmButtonModelViewModel_ clickListener(
      @Nullable OnModelClickListener<ConfirmButtonModelViewModel_, ConfirmButtonModelView> clickListener) {
    onMutation();
    // A null listener clears the field; otherwise the model-aware listener is wrapped so the view
    // receives a plain View.OnClickListener.
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public ConfirmButtonModelViewModel_ onBind(
      OnModelBoundListener<ConfirmButtonModelViewModel_, ConfirmButtonModelView> onModelBoundListener
  ) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public ConfirmButtonModelViewModel_ onUnbind(
      OnModelUnboundListener<ConfirmButtonModelViewModel_, ConfirmButtonModelView> onModelUnboundListener
  ) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public ConfirmButtonModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ConfirmButtonModelViewModel_, ConfirmButtonModelView> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public ConfirmButtonModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ConfirmButtonModelViewModel_, ConfirmButtonModelView> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ConfirmButtonModelView view) {
    // Each visibility callback runs only when it is set, and the base handling follows in both
    // hooks.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ConfirmButtonModelView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public ConfirmButtonModelViewModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.isVisible_Boolean = false;
    this.formSendToCommit_Boolean = false;
    // A fresh StringAttributeData replaces the title, so reset returns it to an unset state
    // instead of keeping the last value; super.reset then resets the base model.
    this.title_StringAttributeData = new StringAttributeData(null);
    this.clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public void bind(final ConfirmButtonModelView dataBindingHolder) {
    super.bind(dataBindingHolder);
    dataBindingHolder.setIsVisible(isVisible_Boolean);
    dataBindingHolder.setClickListener(clickListener_OnClickListener);
    // The title is resolved against the view's own context, so resource-based titles are looked up
    // at bind time.
    dataBindingHolder.setTitle(title_StringAttributeData.toString(dataBindingHolder.getContext()));
    dataBindingHolder.setFormSendToCommit(formSendToCommit_Boolean);
  }

  @Override
  public void bind(final ConfirmButtonModelView dataBindingHolder, EpoxyModel previousModel) {
    // A previous model of another class gives no usable baseline, so the full bind runs instead.
    if (!(previousModel instanceof ConfirmButtonModelViewModel_)) {
      bind(dataBindingHolder);
      return;
    }
    ConfirmButtonModelViewModel_ that = (ConfirmButtonModelViewModel_) previousModel;
    super.bind(dataBindingHolder);
    // Only changed fields are pushed. For example, if the previous model had isVisible false and
    // this one has isVisible true, with the same title, commit flag and listener presence, only
    // setIsVisible is called.
    if (isVisible_Boolean != that.isVisible_Boolean) {
      dataBindingHolder.setIsVisible(isVisible_Boolean);
    }
    // Listeners are compared by presence only, so replacing one non-null listener with another
    // does not call setClickListener here.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      dataBindingHolder.setClickListener(clickListener_OnClickListener);
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      dataBindingHolder.setTitle(title_StringAttributeData.toString(dataBindingHolder.getContext()));
    }
    if (formSendToCommit_Boolean != that.formSendToCommit_Boolean) {
      dataBindingHolder.setFormSendToCommit(formSendToCommit_Boolean);
    }
  }

  @Override
  public void unbind(ConfirmButtonModelView dataBindingHolder) {
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
    // Detaches the click listener so a recycled view keeps no reference to this model's listener.
    dataBindingHolder.setClickListener(null);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the row take the whole width in a grid layout.
    return totalSpanCount;
  }

  @Override
  public ConfirmButtonModelView buildView(ViewGroup parent) {
    ConfirmButtonModelView view = new ConfirmButtonModelView(parent.getContext());
    // Width fills the parent and height wraps the content, since no layout resource supplies these
    // params.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @LayoutRes
  @Override
  public int getDefaultLayout() {
    // Views are built by buildView, so asking for a layout resource fails.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ConfirmButtonModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ConfirmButtonModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ConfirmButtonModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getTitle(Context context) {
    // Resolves the stored title with the caller's context, as bind does with the view's context.
    return title_StringAttributeData.toString(context);
  }

  @SuppressWarnings("deprecation")
  @Override
  public ConfirmButtonModelViewModel_ layout(@LayoutRes int layoutRes) {
    // Setting a layout is rejected for the same reason as getDefaultLayout.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ConfirmButtonModelViewModel_ id(long id) {
    // Each id overload delegates to the base model and returns this, so id calls can chain with
    // the typed setters.
    super.id(id);
    return this;
  }

  @Override
  public ConfirmButtonModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ConfirmButtonModelViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ConfirmButtonModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ConfirmButtonModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ConfirmButtonModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ConfirmButtonModelViewModel_)) return false;
    // super.equals compares the base model's own fields, such as the id, before the fields of this
    // class are checked.
    if (!super.equals(o)) return false;
    ConfirmButtonModelViewModel_ that = (ConfirmButtonModelViewModel_) o;
    // Listeners count only by whether they are set, so two models that differ just in which
    // non-null listener they hold compare equal.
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
    if (isVisible_Boolean != that.isVisible_Boolean) {
      return false;
    }
    if (formSendToCommit_Boolean != that.formSendToCommit_Boolean) {
      return false;
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each field folds in as result = 31 * result + value, and listeners add 1 when set and 0 when
    // not, matching equals. For example, a running result of 5 with onModelBoundListener set
    // becomes 31 * 5 + 1 = 156.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (isVisible_Boolean ? 1 : 0);
    result = 31 * result + (formSendToCommit_Boolean ? 1 : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Of the listeners, only the click listener appears in the text, and the base model's
    // description is appended after the closing brace.
    return "ConfirmButtonModelViewModel_{" +
        "isVisible_Boolean=" + isVisible_Boolean +
        ", formSendToCommit_Boolean=" + formSendToCommit_Boolean +
        ", title_StringAttributeData=" + title_StringAttributeData +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        "}" + super.toString();
  }
}

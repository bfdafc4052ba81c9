/*
 * Describes one list row backed by an UnboundBankModelView, held as state that is copied onto the
 * view at bind time. Setters first call onMutation and then store a listener, a color resource, a
 * string resource id or the text value, and each returns the model for chaining. Binding pushes
 * the resource id, then the color, then the text resolved with the view's context. When the
 * previous model for the same row is of this class, only the fields that changed are pushed. The
 * view is built in code at full width, so layout resources are refused.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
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

import org.jetbrains.annotations.Nullable;

public class UnboundBankModelViewModel_ extends EpoxyModel<UnboundBankModelView> implements GeneratedModel<UnboundBankModelView>, UnboundBankModelViewModelBuilder {
  /**
   * Listener fields count in equality only by presence, so replacing one listener with another
   * does not make two models differ.
   */
  public OnModelBoundListener<UnboundBankModelViewModel_, UnboundBankModelView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<UnboundBankModelViewModel_, UnboundBankModelView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<UnboundBankModelViewModel_, UnboundBankModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<UnboundBankModelViewModel_, UnboundBankModelView> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * A null value here is still passed to the view on a full bind; nothing skips it.
   */
  public @StringRes @Nullable Integer textResId_Integer = null;
  public @ColorRes @Nullable Integer textColor_Integer = null;
  /**
   * Holds exactly one text source (character sequence, string resource or plural) and starts
   * empty; the last text setter called replaces the earlier one.
   */
  public StringAttributeData text_StringAttributeData = new StringAttributeData(null);

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base add so the model's state is recorded for the later bind checks that
    // detect changes.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof UnboundBankModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    UnboundBankModelViewModel_ that = (UnboundBankModelViewModel_) o;
    // Only compares whether each listener is present, matching hashCode, which adds 1 or 0 per
    // listener.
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
    // Null-safe equality: two nulls match, and a null never matches a value.
    if (textResId_Integer != null ? !textResId_Integer.equals(that.textResId_Integer) : that.textResId_Integer != null) {
      return false;
    }
    if (textColor_Integer != null ? !textColor_Integer.equals(that.textColor_Integer) : that.textColor_Integer != null) {
      return false;
    }
    if (text_StringAttributeData != null ? !text_StringAttributeData.equals(that.text_StringAttributeData) : that.text_StringAttributeData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field so equal models hash equally. For example, two models that
    // differ only in which onBind listener they hold get the same hash.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (textResId_Integer != null ? textResId_Integer.hashCode() : 0);
    result = 31 * result + (textColor_Integer != null ? textColor_Integer.hashCode() : 0);
    result = 31 * result + (text_StringAttributeData != null ? text_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Leaves the listeners out and appends the base model's description.
    return "UnboundBankModelViewModel_{" +
        "textResId_Integer=" + textResId_Integer +
        ", textColor_Integer=" + textColor_Integer +
        ", text_StringAttributeData=" + text_StringAttributeData +
        "}" + super.toString();
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // No layout resource exists; buildView creates the view directly instead.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public UnboundBankModelView buildView(ViewGroup parent) {
    UnboundBankModelView v = new UnboundBankModelView(parent.getContext());
    // Fills the parent's width and wraps its content height, with margin-capable layout params.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(UnboundBankModelView object, int position) {
    // The listener runs before the check, so any change it makes to this model is caught by the
    // validation that follows.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, UnboundBankModelView object,
      int position) {
    // Fails if the model was changed after being added to a controller but before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public UnboundBankModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public UnboundBankModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public UnboundBankModelViewModel_ onBind(OnModelBoundListener<UnboundBankModelViewModel_, UnboundBankModelView> onBind) {
    // onMutation must come before the assignment so the library can reject changes made after the
    // model was added.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = onBind;
    return this;
  }

  @Override
  public UnboundBankModelViewModel_ onUnbind(OnModelUnboundListener<UnboundBankModelViewModel_, UnboundBankModelView> onUnbind) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = onUnbind;
    return this;
  }

  @Override
  public UnboundBankModelViewModel_ reset() {
    // Clears every field back to its initial value; the text gets a new empty holder instead of
    // having its old one edited.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    textResId_Integer = null;
    textColor_Integer = null;
    text_StringAttributeData = new StringAttributeData(null);
    super.reset();
    return this;
  }

  @Override
  public UnboundBankModelViewModel_ textColor(@ColorRes @Nullable Integer textColor) {
    onMutation();
    this.textColor_Integer = textColor;
    return this;
  }

  @org.jetbrains.annotations.Nullable
  @ColorRes
  public Integer textColor() {
    return textColor_Integer;
  }

  @Override
  public UnboundBankModelViewModel_ textQuantityRes(@PluralsRes int quantityRes, int quantity,
      Object... formatArgs) {
    onMutation();
    // Overwrites whatever text value was held before, whether a character sequence or a string
    // resource.
    text_StringAttributeData.setValue(quantityRes, quantity, formatArgs);
    return this;
  }

  @Override
  public UnboundBankModelViewModel_ textResId(@StringRes @Nullable Integer textResId) {
    onMutation();
    this.textResId_Integer = textResId;
    return this;
  }

  @org.jetbrains.annotations.Nullable
  @StringRes
  public Integer textResId() {
    return textResId_Integer;
  }

  @Override
  public void unbind(UnboundBankModelView object) {
    // The base unbind runs first; the listener is notified afterwards with the same view.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(UnboundBankModelView object) {
    super.bind(object);
    // Pushes all three values on every full bind, including nulls, in the order resource id,
    // color, text.
    object.setTextResId(textResId_Integer);
    object.setTextColor(textColor_Integer);
    // The text is resolved here with the view's own context, so resource-based text is read only
    // at bind time.
    object.setText(text_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, UnboundBankModelView object) {
    // User listener is told before the base model handles the visibility change.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, UnboundBankModelView object) {
    // Same order as the sibling method: listener first, then the base handling.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public UnboundBankModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public UnboundBankModelViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public UnboundBankModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public UnboundBankModelViewModel_ text(@androidx.annotation.Nullable CharSequence text) {
    onMutation();
    this.text_StringAttributeData.setValue(text);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getText(Context context) {
    // Resolves whichever text source is held, using the caller's context.
    return text_StringAttributeData.toString(context);
  }

  @Override
  public UnboundBankModelViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<UnboundBankModelViewModel_, UnboundBankModelView> onVisibilityChanged) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = onVisibilityChanged;
    return this;
  }

  @Override
  public UnboundBankModelViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<UnboundBankModelViewModel_, UnboundBankModelView> onVisibilityStateChanged) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChanged;
    return this;
  }

  @Override
  public UnboundBankModelViewModel_ text(@StringRes int textRes) {
    onMutation();
    text_StringAttributeData.setValue(textRes);
    return this;
  }

  @Override
  public void bind(UnboundBankModelView object, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to diff against, so a full bind is
    // done.
    if (!(previousModel instanceof UnboundBankModelViewModel_)) {
      bind(object);
      return;
    }
    UnboundBankModelViewModel_ that = (UnboundBankModelViewModel_) previousModel;
    super.bind(object);
    // Each field is pushed only when it differs from the previous model. For example, a color of 5
    // before and 5 now skips setTextColor, while null before and 7 now calls it.
    if (textResId_Integer != null ? !textResId_Integer.equals(that.textResId_Integer) : that.textResId_Integer != null) {
      object.setTextResId(textResId_Integer);
    }
    if (textColor_Integer != null ? !textColor_Integer.equals(that.textColor_Integer) : that.textColor_Integer != null) {
      object.setTextColor(textColor_Integer);
    }
    if (text_StringAttributeData != null ? !text_StringAttributeData.equals(that.text_StringAttributeData) : that.text_StringAttributeData != null) {
      // The text holder is compared by equality, and the text is resolved again only when it
      // changed.
      object.setText(text_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public UnboundBankModelViewModel_ text(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    // The format arguments are stored with the resource and applied when the text is resolved.
    text_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int totalSpanCount) {
    // Returns the first argument unchanged, so the row always takes that many spans. With a value
    // of 3 the row spans all 3 columns.
    return spanCount;
  }

  @Override
  public UnboundBankModelViewModel_ id(long id) {
    // Each id overload delegates to the base model and returns this model typed as this class for
    // chaining.
    super.id(id);
    return this;
  }

  @Override
  public UnboundBankModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public UnboundBankModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public UnboundBankModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public UnboundBankModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public UnboundBankModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getViewType() {
    // Gives the same view type, 0, for every instance, since getDefaultLayout has no layout id to
    // offer.
    return 0;
  }
}

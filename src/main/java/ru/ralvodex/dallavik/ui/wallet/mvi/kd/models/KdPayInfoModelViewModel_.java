/*
 * Describes one info block in an Epoxy RecyclerView list. It holds a top drawable, a title, a
 * description and button text, plus a button click listener and four optional lifecycle listeners,
 * and applies them to a KdPayInfoModelView built in code. Each fluent setter calls onMutation
 * before storing its value and returns this for chaining. Text is kept as StringAttributeData: a
 * plain CharSequence, a string resource with optional format arguments, or a plural resource. It
 * is resolved against the view's Context only at bind time. equals and hashCode drive list
 * diffing, and binding against a previous model re-applies only the properties that differ.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.models;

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

/**
 * A view for displaying info about certain action in wallet
 */
public class KdPayInfoModelViewModel_ extends EpoxyModel<KdPayInfoModelView> implements GeneratedModel<KdPayInfoModelView>, KdPayInfoModelViewModelBuilder {
  /**
   * Null means no drawable is set; bind passes the value to the view unchanged, null included.
   */
  @Nullable
  public Integer drawableTopRes_Integer = null;
  /**
   * Each text attribute starts empty and holds whichever form the last setter gave it;
   * toString(Context) turns it into the displayed text.
   */
  public StringAttributeData titleAttr = new StringAttributeData(null);
  public StringAttributeData descriptionAttr = new StringAttributeData(null);
  public StringAttributeData buttonTextAttr = new StringAttributeData(null);
  /**
   * Stored as a plain View.OnClickListener. The OnModelClickListener overload wraps its argument
   * into this same field, so the last call of either overload wins.
   */
  @Nullable
  public View.OnClickListener clickListener_OnClickListener = null;
  /**
   * These four hooks are optional, each is called only when non-null, and reset() clears them all.
   */
  public OnModelBoundListener<KdPayInfoModelViewModel_, KdPayInfoModelView> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<KdPayInfoModelViewModel_, KdPayInfoModelView> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<KdPayInfoModelViewModel_, KdPayInfoModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<KdPayInfoModelViewModel_, KdPayInfoModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Follows the base add with the base model's add-time validation.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof KdPayInfoModelViewModel_)) return false;
    // The base model's own fields must match before any field declared here is compared.
    if (!super.equals(o)) return false;
    KdPayInfoModelViewModel_ that = (KdPayInfoModelViewModel_) o;
    // Listeners are compared only by whether they are set. Two models with different non-null
    // listeners still count as equal, so swapping one listener for another does not by itself make
    // the list see a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Value fields use a null-aware comparison: null against null is equal, and null against a
    // resource id is not.
    if (drawableTopRes_Integer != null ? !drawableTopRes_Integer.equals(that.drawableTopRes_Integer) : that.drawableTopRes_Integer != null) return false;
    if (titleAttr != null ? !titleAttr.equals(that.titleAttr) : that.titleAttr != null) return false;
    if (descriptionAttr != null ? !descriptionAttr.equals(that.descriptionAttr) : that.descriptionAttr != null) return false;
    if (buttonTextAttr != null ? !buttonTextAttr.equals(that.buttonTextAttr) : that.buttonTextAttr != null) return false;
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals. Each listener adds 1 if set or 0 if not, and each value field adds its own
    // hash, with the running total multiplied by 31 at every step. For example, setting only the
    // click listener changes the final step from result*31 + 0 to result*31 + 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (drawableTopRes_Integer != null ? drawableTopRes_Integer.hashCode() : 0);
    result = 31 * result + (titleAttr != null ? titleAttr.hashCode() : 0);
    result = 31 * result + (descriptionAttr != null ? descriptionAttr.hashCode() : 0);
    result = 31 * result + (buttonTextAttr != null ? buttonTextAttr.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The base toString is appended after the closing brace, so the base fields print after this
    // model's fields.
    return "KdPayInfoModelViewModel_{" +
        "drawableTop_Integer=" + drawableTopRes_Integer +
        ", title_StringAttributeData=" + titleAttr +
        ", description_StringAttributeData=" + descriptionAttr +
        ", buttonText_StringAttributeData=" + buttonTextAttr +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public void unbind(KdPayInfoModelView object) {
    // Runs the base unbind first, then the optional unbound hook, then clears the click listener
    // so a recycled view does not keep calling this model's listener.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null)  {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener(null);
  }

  @Override
  public KdPayInfoModelView buildView(ViewGroup parent) {
    // The view is built in code rather than inflated, which is why layout() and getDefaultLayout()
    // throw; it fills the parent's width and wraps its content in height.
    KdPayInfoModelView v = new KdPayInfoModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final KdPayInfoModelView object, final int position) {
    // Checks before binding that the model's state has not changed since it was added to the
    // controller, and fails with this message otherwise.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final KdPayInfoModelView object, int position) {
    // The bound hook runs after the view is bound and receives this model, the view and the
    // adapter position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked again after the hook, so a hook that mutates the model is also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * @param drawableTopRes Resource of drawable that appears on top of title if present
   */
  @Override
  public KdPayInfoModelViewModel_ drawableTop(@Nullable Integer drawableTopRes) {
    // Called before every assignment so the base model can reject a change to a model already
    // added to a controller; each setter below keeps this order.
    onMutation();
    this.drawableTopRes_Integer = drawableTopRes;
    return this;
  }

  /**
   * Resource of drawable that appears on top of title if present
   */
  @Nullable
  public Integer drawableTop() {
    return drawableTopRes_Integer;
  }

  /**
   * Title of info block
   */
  @Override
  public KdPayInfoModelViewModel_ title(@androidx.annotation.Nullable CharSequence title) {
    onMutation();
    this.titleAttr.setValue(title);
    return this;
  }

  /**
   * Title of info block
   */
  @androidx.annotation.Nullable
  public CharSequence getTitle(Context context) {
    // Resolves the stored text against the given Context, so a resource-backed title needs a
    // Context to be read back.
    return titleAttr.toString(context);
  }

  /**
   * Title of info block
   */
  @Override
  public KdPayInfoModelViewModel_ title(@StringRes int title) {
    onMutation();
    this.titleAttr.setValue(title);
    return this;
  }

  /**
   * Title of info block
   */
  @Override
  public KdPayInfoModelViewModel_ title(@StringRes int title, Object... formatArgs) {
    onMutation();
    // Keeps the resource id together with its format arguments; formatting happens when the text
    // is resolved, not here.
    this.titleAttr.setValue(title, formatArgs);
    return this;
  }

  /**
   * Title of info block
   */
  @Override
  public KdPayInfoModelViewModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs) {
    onMutation();
    // The quantity selects the plural form and the arguments fill it in, e.g. quantity 3 picks the
    // form used for three.
    this.titleAttr.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * Description text of info block
   */
  @Override
  public KdPayInfoModelViewModel_ description(@androidx.annotation.Nullable CharSequence description) {
    onMutation();
    this.descriptionAttr.setValue(description);
    return this;
  }

  /**
   * Description text of info block
   */
  @androidx.annotation.Nullable
  public CharSequence getDescription(Context context) {
    return descriptionAttr.toString(context);
  }

  /**
   * Description text of info block
   */
  @Override
  public KdPayInfoModelViewModel_ description(@StringRes int description) {
    onMutation();
    this.descriptionAttr.setValue(description);
    return this;
  }

  /**
   * Description text of info block
   */
  @Override
  public KdPayInfoModelViewModel_ description(@StringRes int description, Object... formatArgs) {
    onMutation();
    this.descriptionAttr.setValue(description, formatArgs);
    return this;
  }

  /**
   * Description text of info block
   */
  @Override
  public KdPayInfoModelViewModel_ descriptionQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs) {
    onMutation();
    this.descriptionAttr.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * Text of button on info block
   */
  @Override
  public KdPayInfoModelViewModel_ buttonText(@androidx.annotation.Nullable CharSequence buttonText) {
    onMutation();
    this.buttonTextAttr.setValue(buttonText);
    return this;
  }

  /**
   * Text of button on info block
   */
  @androidx.annotation.Nullable
  public CharSequence getButtonText(Context context) {
    return buttonTextAttr.toString(context);
  }

  /**
   * Text of button on info block
   */
  @Override
  public KdPayInfoModelViewModel_ buttonText(@StringRes int buttonText) {
    onMutation();
    this.buttonTextAttr.setValue(buttonText);
    return this;
  }

  /**
   * Text of button on info block
   */
  @Override
  public KdPayInfoModelViewModel_ buttonText(@StringRes int buttonText, Object... formatArgs) {
    onMutation();
    this.buttonTextAttr.setValue(buttonText, formatArgs);
    return this;
  }

  /**
   * Text of button on info block
   */
  @Override
  public KdPayInfoModelViewModel_ buttonTextQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs) {
    onMutation();
    this.buttonTextAttr.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * The click listener for the button. Setting a click listener is required to make a view clickable.
   */
  @Override
  public KdPayInfoModelViewModel_ clickListener(@Nullable View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  /**
   * The click listener for the button. Setting a click listener is required to make a view clickable.
   */
  @Override
  public KdPayInfoModelViewModel_ clickListener(@Nullable OnModelClickListener<KdPayInfoModelViewModel_, KdPayInfoModelView> clickListener) {
    onMutation();
    // A null OnModelClickListener clears the field; a non-null one is wrapped so it can serve as a
    // View.OnClickListener.
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  /**
   * The click listener for the button. Setting a click listener is required to make a view clickable.
   */
  @Nullable
  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  /**
   * The show, hide, spanSizeOverride and id overrides only narrow the return type to this class,
   * so chained calls keep access to the setters declared here.
   */
  @Override
  public KdPayInfoModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public KdPayInfoModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public KdPayInfoModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public KdPayInfoModelViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public KdPayInfoModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public KdPayInfoModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public KdPayInfoModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public KdPayInfoModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public KdPayInfoModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public KdPayInfoModelViewModel_ id(@androidx.annotation.Nullable Number... keys) {
    super.id(keys);
    return this;
  }

  /**
   * Always throws, because this model's view comes from buildView and never from a layout
   * resource.
   */
  @Override
  public KdPayInfoModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public KdPayInfoModelViewModel_ onBind(OnModelBoundListener<KdPayInfoModelViewModel_, KdPayInfoModelView> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public KdPayInfoModelViewModel_ onUnbind(OnModelUnboundListener<KdPayInfoModelViewModel_, KdPayInfoModelView> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public KdPayInfoModelViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<KdPayInfoModelViewModel_, KdPayInfoModelView> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public KdPayInfoModelViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<KdPayInfoModelViewModel_, KdPayInfoModelView> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Always takes the full span count, so in a 3-span grid this block fills the whole row.
    return spanCount;
  }

  /**
   * Returns every field to its initial value. The text attributes get fresh empty objects rather
   * than having the old ones cleared, and then the base model resets its own state.
   */
  @Override
  public KdPayInfoModelViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    drawableTopRes_Integer = null;
    titleAttr = new StringAttributeData(null);
    descriptionAttr = new StringAttributeData(null);
    buttonTextAttr = new StringAttributeData(null);
    clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  /**
   * The optional hook sees the new visibility state before the base model handles it.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, KdPayInfoModelView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Same order as above: the hook gets the visible percentages and sizes first, then the base
   * model handles them.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, KdPayInfoModelView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  @Override
  public void bind(KdPayInfoModelView object) {
    super.bind(object);
    // A full bind sets every property, with text resolved against the view's Context at this
    // moment.
    object.setButtonText(buttonTextAttr.toString(object.getContext()));
    object.setClickListener(clickListener_OnClickListener);
    object.setTitle(titleAttr.toString(object.getContext()));
    object.setDescription(descriptionAttr.toString(object.getContext()));
    object.setDrawableTop(drawableTopRes_Integer);
  }

  @Override
  public void bind(KdPayInfoModelView object, EpoxyModel previousModel) {
    // Without a previous model of this class nothing is known about the view's current content, so
    // a full bind is done.
    if (!(previousModel instanceof KdPayInfoModelViewModel_)) {
      bind(object);
      return;
    }
    KdPayInfoModelViewModel_ that = (KdPayInfoModelViewModel_) previousModel;
    // Calls the base bind directly instead of the full bind, then updates only the properties
    // whose values differ from the previous model.
    super.bind(object);
    if (buttonTextAttr != null ? !buttonTextAttr.equals(that.buttonTextAttr) : that.buttonTextAttr != null) {
      object.setButtonText(buttonTextAttr.toString(object.getContext()));
    }
    // The click listener is re-applied only when it changes between set and unset, matching how
    // equals compares it.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    if (titleAttr != null ? !titleAttr.equals(that.titleAttr) : that.titleAttr != null) {
      object.setTitle(titleAttr.toString(object.getContext()));
    }
    if (descriptionAttr != null ? !descriptionAttr.equals(that.descriptionAttr) : that.descriptionAttr != null) {
      object.setDescription(descriptionAttr.toString(object.getContext()));
    }
    // The drawable uses the same null-aware check as equals, so going from a resource id to null
    // still reaches the view.
    if (drawableTopRes_Integer != null ? !drawableTopRes_Integer.equals(that.drawableTopRes_Integer) : that.drawableTopRes_Integer != null) {
      object.setDrawableTop(drawableTopRes_Integer);
    }
  }

  @Override
  public int getViewType() {
    // Fixed at 0 for every instance, since there is no layout resource to derive it from.
    return 0;
  }
}

/*
 * Describes one ticket row for an Epoxy list and builds its TicketModelView in code rather than
 * from a layout resource. Callers set attributes through chained setters, each of which calls
 * onMutation before writing its field. bind pushes every attribute onto the view, while bind with
 * a previous model calls only the setters whose values differ. The assignedAttributes BitSet
 * records which member of each alternative pair was chosen last: url or image, buttonTitleRes or
 * buttonTitle, and title text or title resource. handlePreBind and handlePostBind check that the
 * model did not change after it was added to a controller, and handlePostBind then calls setup on
 * the view.
 */
package ru.ralvodex.dallavik.ui.core.tickets.model;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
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
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.LocalDate;

/**
 * A {@link com.airbnb.epoxy.EpoxyModel} that builds a ticket {@link android.view.View}.
 */
public class TicketModelViewModel_ extends com.airbnb.epoxy.EpoxyModel<TicketModelView>
 implements GeneratedModel<TicketModelView>, TicketModelViewModelBuilder {
  /**
   * Listener fields are compared only by whether they are null, in equals, hashCode and the
   * diffing bind.
   */
  public OnModelBoundListener<TicketModelViewModel_, TicketModelView> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<TicketModelViewModel_, TicketModelView> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<TicketModelViewModel_, TicketModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<TicketModelViewModel_, TicketModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bits in use: 0 is url, 1 is image, 2 is buttonTitleRes, 3 is buttonTitle, 8 is title text and
   * 9 is title resource. Each setter of a pair sets its own bit and clears its partner's, so at
   * most one bit of a pair is set.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(12);

  /**
   * url and image are alternatives. url() zeroes image_Int and image() nulls url_String.
   */
  @Nullable
  public String url_String = null;
  @DrawableRes
  public int image_Int = 0;
  @StringRes
  @Nullable
  public Integer buttonTitleRes_Integer = null;
  /**
   * Starts null until buttonTitle is called. buttonTitleRes and reset set it back to null.
   */
  @NotNull
  public String buttonTitle_String;
  @DrawableRes
  @Nullable
  public Integer buttonImageRes_Integer = null;
  /**
   * Passed whole to setAdditionalButton. Changes are detected with Pair.equals on both components.
   */
  @Nullable
  public Pair<Integer, ? extends View.OnClickListener> additionalButton_Pair = null;
  @Nullable
  public LocalDate date_LocalDate = null;
  @Nullable
  public Integer status_Integer = null;
  @NotNull
  public String title_String;
  /**
   * Stays 0 unless title(int) is called. bind falls back to setTitle(title_Int) when neither title
   * bit is set, so the view then gets 0.
   */
  @StringRes()
  public int title_Int = 0;
  public boolean buttonEnabled_Boolean = false;
  /**
   * equals, hashCode and the diffing bind look only at whether this listener is null. Replacing
   * one non-null listener with another does not count as a change.
   */
  @Nullable
  public View.OnClickListener clickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo puts the model in the controller, and addWithDebugValidation registers it for
    // Epoxy's checks that it is not changed after being added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TicketModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    TicketModelViewModel_ that = (TicketModelViewModel_) o;
    // Listeners count as equal when both are null or both are set, whatever their identity, so
    // fresh lambdas on every build do not make models unequal.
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
    // Value attributes use null-safe equals: two nulls match, and a null never matches a non-null.
    if (url_String != null ? !url_String.equals(that.url_String) : that.url_String != null) {
      return false;
    }
    if (image_Int != that.image_Int) {
      return false;
    }
    if (buttonTitleRes_Integer != null ? !buttonTitleRes_Integer.equals(that.buttonTitleRes_Integer) : that.buttonTitleRes_Integer != null) {
      return false;
    }
    if (buttonTitle_String != null ? !buttonTitle_String.equals(that.buttonTitle_String) : that.buttonTitle_String != null) {
      return false;
    }
    if (buttonImageRes_Integer != null ? !buttonImageRes_Integer.equals(that.buttonImageRes_Integer) : that.buttonImageRes_Integer != null) {
      return false;
    }
    if (additionalButton_Pair != null ? !additionalButton_Pair.equals(that.additionalButton_Pair) : that.additionalButton_Pair != null) {
      return false;
    }
    if (date_LocalDate != null ? !date_LocalDate.equals(that.date_LocalDate) : that.date_LocalDate != null) {
      return false;
    }
    if (status_Integer != null ? !status_Integer.equals(that.status_Integer) : that.status_Integer != null) {
      return false;
    }
    if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) {
      return false;
    }
    if (title_Int != that.title_Int) {
      return false;
    }
    if (buttonEnabled_Boolean != that.buttonEnabled_Boolean) {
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
    // Mirrors equals, with each listener adding 1 or 0. With all four listeners null and a super
    // hash h, result is h*31^4 = h*923521 after these four steps.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Value fields contribute their own hashCode, or 0 when null, so models that are equal hash
    // equally.
    result = 31 * result + (url_String != null ? url_String.hashCode() : 0);
    result = 31 * result + image_Int;
    result = 31 * result + (buttonTitleRes_Integer != null ? buttonTitleRes_Integer.hashCode() : 0);
    result = 31 * result + (buttonTitle_String != null ? buttonTitle_String.hashCode() : 0);
    result = 31 * result + (buttonImageRes_Integer != null ? buttonImageRes_Integer.hashCode() : 0);
    result = 31 * result + (additionalButton_Pair != null ? additionalButton_Pair.hashCode() : 0);
    result = 31 * result + (date_LocalDate != null ? date_LocalDate.hashCode() : 0);
    result = 31 * result + (status_Integer != null ? status_Integer.hashCode() : 0);
    result = 31 * result + (title_String != null ? title_String.hashCode() : 0);
    result = 31 * result + title_Int;
    result = 31 * result + (buttonEnabled_Boolean ? 1 : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists every value attribute and the click listener. The four model listeners are left out.
    return "TicketModelViewModel_{" +
        "url_String=" + url_String +
        ", image_Int=" + image_Int +
        ", buttonTitleRes_Integer=" + buttonTitleRes_Integer +
        ", buttonTitle_String=" + buttonTitle_String +
        ", buttonImageRes_Integer=" + buttonImageRes_Integer +
        ", additionalButton_Pair=" + additionalButton_Pair +
        ", date_LocalDate=" + date_LocalDate +
        ", status_Integer=" + status_Integer +
        ", title_String=" + title_String +
        ", title_Int=" + title_Int +
        ", buttonEnabled_Boolean=" + buttonEnabled_Boolean +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view comes from buildView, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  // Without a layout the view type cannot come from it (EpoxyModel's default), as in the other
  // programmatic models.
  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the full width of a grid, so the ticket takes a whole row.
    return totalSpanCount;
  }

  @Override
  public TicketModelViewModel_ additionalButton(
      @Nullable Pair<Integer, ? extends View.OnClickListener> additionalButton) {
    // Each setter calls onMutation before writing its field, so EpoxyModel sees the change while
    // the old value is still in place.
    onMutation();
    this.additionalButton_Pair = additionalButton;
    return this;
  }

  /**
   * Plain getter with no side effects, unlike the setter.
   */
  @Nullable
  public Pair<Integer, ? extends View.OnClickListener> additionalButton() {
    return additionalButton_Pair;
  }

  @Override
  public TicketModelView buildView(ViewGroup parent) {
    // A new view is created for each call from the parent's context. Width fills the parent and
    // height wraps the content. MarginLayoutParams lets margins be applied later.
    TicketModelView v = new TicketModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public TicketModelViewModel_ buttonEnabled(boolean buttonEnabled) {
    onMutation();
    this.buttonEnabled_Boolean = buttonEnabled;
    return this;
  }

  /**
   * Plain getter for the flag that bind hands to setButtonEnabled.
   */
  public boolean buttonEnabled() {
    return buttonEnabled_Boolean;
  }

  @Override
  public TicketModelViewModel_ buttonImageRes(@DrawableRes @Nullable Integer buttonImageRes) {
    onMutation();
    this.buttonImageRes_Integer = buttonImageRes;
    return this;
  }

  @DrawableRes
  @Nullable
  public Integer buttonImageRes() {
    return buttonImageRes_Integer;
  }

  @Override
  public TicketModelViewModel_ buttonTitle(@NotNull String buttonTitle) {
    // Java callers can still pass null despite @NotNull, so null is rejected here.
    if (buttonTitle == null) {
      throw new IllegalArgumentException("buttonTitle cannot be null");
    }
    // Choosing a text title sets bit 3, clears bit 2 and nulls the resource, so bind calls
    // buttonTitle with this string.
    assignedAttributes_epoxyGeneratedModel.set(3);
    assignedAttributes_epoxyGeneratedModel.clear(2);
    buttonTitleRes_Integer = null;
    onMutation();
    this.buttonTitle_String = buttonTitle;
    return this;
  }

  @NotNull
  public String buttonTitleString() {
    // Returns null while buttonTitleRes is the active choice or after reset.
    return buttonTitle_String;

  }

  @Override
  public TicketModelViewModel_ buttonTitleRes(@StringRes @Nullable Integer buttonTitleRes) {
    // null still counts as a choice: bit 2 is set and bind then calls buttonTitleRes(null). The
    // text title is dropped.
    assignedAttributes_epoxyGeneratedModel.set(2);
    assignedAttributes_epoxyGeneratedModel.clear(3);
    buttonTitle_String = null;
    onMutation();
    this.buttonTitleRes_Integer = buttonTitleRes;
    return this;
  }

  @StringRes
  @Nullable
  public Integer buttonTitleResInteger() {
    return buttonTitleRes_Integer;
  }

  @Override
  public TicketModelViewModel_ date(@Nullable LocalDate date) {
    onMutation();
    this.date_LocalDate = date;
    return this;
  }

  @Nullable
  public LocalDate date() {
    return date_LocalDate;
  }

  @Override
  public void handlePostBind(final TicketModelView object, int position) {
    // The bound listener runs first. The following validation then also catches a listener that
    // changes the model during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after bind has pushed every attribute, so setup sees the view fully configured.
    object.setup();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TicketModelView object,
      final int position) {
    // Fails if the model's state differs from when it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public TicketModelViewModel_ hide() {
    // Overridden only to return this type so calls can keep chaining.
    super.hide();
    return this;
  }

  @Override
  public TicketModelViewModel_ image(@DrawableRes int image) {
    // Choosing an image sets bit 1, clears bit 0 and nulls url_String.
    assignedAttributes_epoxyGeneratedModel.set(1);
    assignedAttributes_epoxyGeneratedModel.clear(0);
    url_String = null;
    onMutation();
    this.image_Int = image;
    return this;
  }

  @DrawableRes
  public int imageInt() {
    return image_Int;
  }

  @Override
  public TicketModelViewModel_ layout(@LayoutRes int layoutRes) {
    // Views here are built programmatically, so a layout resource cannot be set.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TicketModelViewModel_ onBind(
      OnModelBoundListener<TicketModelViewModel_, TicketModelView> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public TicketModelViewModel_ onUnbind(
      OnModelUnboundListener<TicketModelViewModel_, TicketModelView> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public TicketModelViewModel_ reset() {
    // Clears listeners, chosen-alternative bits and every attribute to its field default, then
    // resets EpoxyModel state. After this, bind uses the fallback branches: buttonTitleRes(null),
    // setUrl(null) and setTitle(0).
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.assignedAttributes_epoxyGeneratedModel.clear();
    url_String = null;
    image_Int = 0;
    buttonTitleRes_Integer = null;
    buttonTitle_String = null;
    buttonImageRes_Integer = null;
    additionalButton_Pair = null;
    date_LocalDate = null;
    status_Integer = null;
    title_String = null;
    title_Int = 0;
    buttonEnabled_Boolean = false;
    clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public TicketModelViewModel_ status(@Nullable Integer status) {
    onMutation();
    this.status_Integer = status;
    return this;
  }

  @Nullable
  public Integer status() {
    return status_Integer;
  }

  @Override
  public TicketModelViewModel_ title(@NotNull String title) {
    // Same null guard as buttonTitle, for the text title.
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    // Sets bit 8, clears bit 9 and zeroes title_Int, so bind calls setTitle with this string.
    assignedAttributes_epoxyGeneratedModel.set(8);
    assignedAttributes_epoxyGeneratedModel.clear(9);
    title_Int = 0;
    onMutation();
    this.title_String = title;
    return this;
  }

  @NotNull
  public String titleString() {
    return title_String;
  }

  @Override
  public TicketModelViewModel_ title(@StringRes int titleRes) {
    // Sets bit 9, clears bit 8 and nulls title_String, so bind calls the int overload of setTitle.
    assignedAttributes_epoxyGeneratedModel.set(9);
    assignedAttributes_epoxyGeneratedModel.clear(8);
    title_String = null;
    onMutation();
    this.title_Int = titleRes;
    return this;
  }

  @StringRes
  public int titleInt() {
    return title_Int;
  }

  @Override
  public void unbind(TicketModelView object) {
    // After the unbound listener runs, the view's click listener is cleared so a recycled view
    // keeps no listener from this model.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener(null);
  }

  @Override
  public TicketModelViewModel_ url(@Nullable String url) {
    // Sets bit 0 even for a null url, so bind calls setUrl(null) instead of setImage.
    assignedAttributes_epoxyGeneratedModel.set(0);
    assignedAttributes_epoxyGeneratedModel.clear(1);
    image_Int = 0;
    onMutation();
    this.url_String = url;
    return this;
  }

  @Nullable
  public String urlString() {
    return url_String;
  }

  @Override
  public void bind(TicketModelView object) {
    super.bind(object);
    // Full bind chooses each alternative by its bit. For example, after buttonTitle("Pay") bit 3
    // is set and buttonTitle("Pay") is called. With neither bit set, buttonTitleRes receives the
    // current buttonTitleRes_Integer, null by default.
    if(assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.buttonTitleRes(buttonTitleRes_Integer);
    } else      if(assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.buttonTitle(buttonTitle_String);
    } else {
      object.buttonTitleRes(buttonTitleRes_Integer);
    }
    object.setButtonEnabled(buttonEnabled_Boolean);
    // Same pattern for the picture. With neither bit set, setUrl gets url_String, null unless url
    // was called.
    if(assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.setUrl(url_String);
    } else      if(assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setImage(image_Int);
    } else {
      object.setUrl(url_String);
    }
    object.buttonImageRes(buttonImageRes_Integer);
    // Full bind always sets the click listener, including null.
    object.setClickListener(clickListener_OnClickListener);
    object.setDate(date_LocalDate);
    // With neither title bit set, setTitle(title_Int) runs with its default 0.
    if(assignedAttributes_epoxyGeneratedModel.get(8)) {
      object.setTitle(title_String);
    } else      if(assignedAttributes_epoxyGeneratedModel.get(9)) {
      object.setTitle(title_Int);
    } else {
      object.setTitle(title_Int);
    }
    // The pair, or null, goes to the view unchanged.
    object.setAdditionalButton(additionalButton_Pair);
    object.status(status_Integer);
  }

  @Override
  public TicketModelViewModel_ clickListener(
      @Nullable OnModelClickListener<TicketModelViewModel_, TicketModelView> clickListener) {
    onMutation();
    // A model-aware listener is wrapped in WrappedEpoxyModelClickListener, which passes the model
    // and view to it on click. null clears the stored listener.
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public TicketModelViewModel_ clickListener(@Nullable View.OnClickListener clickListener) {
    onMutation();
    // A plain listener is stored directly and replaces any wrapped one.
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TicketModelView view) {
    // The model's listener runs before EpoxyModel's own handling.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public TicketModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TicketModelViewModel_, TicketModelView> onVisibilityChanged) {
    // Chainable setter with the same onMutation-before-write order as the other setters.
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onVisibilityChanged;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TicketModelView view) {
    // Same order as onVisibilityChanged: the listener first, then super.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public TicketModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TicketModelViewModel_, TicketModelView> onVisibilityStateChanged) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChanged;
    return this;
  }

  @Override
  public TicketModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TicketModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TicketModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TicketModelViewModel_ id(long id) {
    // Each id overload delegates to the matching EpoxyModel.id and returns this so the builder
    // chain keeps its type.
    super.id(id);
    return this;
  }

  @Override
  public TicketModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TicketModelViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TicketModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TicketModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public TicketModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long key2) {
    super.id(key, key2);
    return this;
  }

  @Override
  public void bind(final TicketModelView object, EpoxyModel previousModel) {
    // Without a previous model of this type nothing can be compared, so the full bind sets every
    // attribute.
    if (!(previousModel instanceof TicketModelViewModel_)) {
      bind(object);
      return;
    }
    TicketModelViewModel_ that = (TicketModelViewModel_) previousModel;
    // From here, only attributes that differ from previousModel are pushed to the view.
    super.bind(object);
    // Button title diff. If both models chose the resource, it is set only when the value changed.
    // If the previous model chose the text, the resource is always set. For example, a previous
    // title of "Pay" followed by a resource choice calls buttonTitleRes.
    if(assignedAttributes_epoxyGeneratedModel.get(2)) {
      if(that.assignedAttributes_epoxyGeneratedModel.get(2)) {
        if ((buttonTitleRes_Integer != null ? !buttonTitleRes_Integer.equals(that.buttonTitleRes_Integer) : that.buttonTitleRes_Integer != null)) {
          object.buttonTitleRes(buttonTitleRes_Integer);
        }
      } else {
        object.buttonTitleRes(buttonTitleRes_Integer);
      }
    } else    if(assignedAttributes_epoxyGeneratedModel.get(3)) {
      if(that.assignedAttributes_epoxyGeneratedModel.get(3)) {
        if ((buttonTitle_String != null ? !buttonTitle_String.equals(that.buttonTitle_String) : that.buttonTitle_String != null)) {
          object.buttonTitle(buttonTitle_String);
        }
      } else {
        object.buttonTitle(buttonTitle_String);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(2) || that.assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.buttonTitleRes(buttonTitleRes_Integer);
    }
    // Plain value attributes are set only when they differ from the previous model.
    if (buttonEnabled_Boolean != that.buttonEnabled_Boolean) {
      object.setButtonEnabled(buttonEnabled_Boolean);
    }
    // Picture diff follows the button title pattern. A url is re-set only if the previous model
    // also used a url and the string differs, or if the previous model used an image.
    if(assignedAttributes_epoxyGeneratedModel.get(0)) {
      if(that.assignedAttributes_epoxyGeneratedModel.get(0)) {
        if ((url_String != null ? !url_String.equals(that.url_String) : that.url_String != null)) {
          object.setUrl(url_String);
        }
      } else {
        object.setUrl(url_String);
      }
    } else    if(assignedAttributes_epoxyGeneratedModel.get(1)) {
      // In the image branch only the int values are compared, and setImage runs when they differ.
      if (image_Int != that.image_Int) {
        object.setImage(image_Int);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(0) || that.assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setUrl(url_String);
    }
    if ((buttonImageRes_Integer != null ? !buttonImageRes_Integer.equals(that.buttonImageRes_Integer) : that.buttonImageRes_Integer != null)) {
      object.buttonImageRes(buttonImageRes_Integer);
    }
    // Only a change between null and non-null re-sets the listener here, which matches equals.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    if ((date_LocalDate != null ? !date_LocalDate.equals(that.date_LocalDate) : that.date_LocalDate != null)) {
      object.setDate(date_LocalDate);
    }
    // Title diff follows the same pattern, comparing strings for bit 8 and ints for bit 9, with
    // setTitle(title_Int) as the fallback.
    if(assignedAttributes_epoxyGeneratedModel.get(8)) {
      if(that.assignedAttributes_epoxyGeneratedModel.get(8)) {
        if ((title_String != null ? !title_String.equals(that.title_String) : that.title_String != null)) {
          object.setTitle(title_String);
        }
      } else {
        object.setTitle(title_String);
      }
    } else    if(assignedAttributes_epoxyGeneratedModel.get(9)) {
      if (title_Int != that.title_Int) {
        object.setTitle(title_Int);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(8) || that.assignedAttributes_epoxyGeneratedModel.get(9)) {
      object.setTitle(title_Int);
    }
    // Uses Pair.equals, so a new pair with equal components is not re-sent to the view.
    if ((additionalButton_Pair != null ? !additionalButton_Pair.equals(that.additionalButton_Pair) : that.additionalButton_Pair != null)) {
      object.setAdditionalButton(additionalButton_Pair);
    }
    // Status is re-set only when the Integer value differs, with two nulls counting as equal.
    if ((status_Integer != null ? !status_Integer.equals(that.status_Integer) : that.status_Integer != null)) {
      object.status(status_Integer);
    }
  }
}

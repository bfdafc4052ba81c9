/*
 * Pushes sale-details view states to a Renderer, calling only the render methods whose inputs
 * changed since the previous state. The first state, when there is no previous one, renders every
 * part in a fixed order. Later states are compared field by field with a null-tolerant equality,
 * and the matching renderer method runs once for each field that differs. The Builder checks that
 * a renderer was set before it constructs the dispatcher.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.details;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ru.ralvodex.dallavik.ui.sale.mvi.details.SaleDetailsScreen.Renderer;
import ru.ralvodex.dallavik.ui.sale.mvi.details.SaleDetailsScreen.ViewState;

public final class ViewStateDiffDispatcher
implements DiffDispatcher<ViewState> {
  /**
   * Receiver of every render call; it is set once at construction and used by each dispatch.
   */
  public final Renderer renderer;

  public ViewStateDiffDispatcher(Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(@Nonnull ViewState newState, @Nullable ViewState oldState) {
    Renderer renderer = this.renderer;
    // A null old state marks the first dispatch, so every render method runs once to draw the
    // whole screen, and the method returns without comparing anything.
    if (oldState == null) {
      renderer.renderError(newState.getError());
      renderer.renderSale(newState.getSale());
      renderer.renderExternalUrl(newState.getExternalUrl());
      renderer.renderImage(newState.getImageUrl());
      renderer.renderFyiText(newState.getFyiText());
      renderer.renderRules(newState.getRules());
      renderer.renderTitle(newState.getTitle());
      renderer.renderDescriptions(newState.getDescriptions());
      renderer.renderPartners(newState.getPartners());
      renderer.renderCategories(newState.getCategories());
      renderer.renderSaleIsActive(newState.getSaleIsActive());
      renderer.renderErrorPromo(newState.getErrorPromoTitle(), newState.getErrorPromoDescription(), newState.getErrorPromoButtonText());
      return;
    }
    // From here each field is compared on its own, so a state that differs only in its title
    // produces just one renderTitle call.
    if(areEqual(newState.getError(), oldState.getError()) == false) {
      renderer.renderError(newState.getError());
    }
    if(areEqual(newState.getSale(), oldState.getSale()) == false) {
      renderer.renderSale(newState.getSale());
    }
    if(areEqual(newState.getExternalUrl(), oldState.getExternalUrl()) == false) {
      renderer.renderExternalUrl(newState.getExternalUrl());
    }
    if(areEqual(newState.getImageUrl(), oldState.getImageUrl()) == false) {
      renderer.renderImage(newState.getImageUrl());
    }
    if(areEqual(newState.getFyiText(), oldState.getFyiText()) == false) {
      renderer.renderFyiText(newState.getFyiText());
    }
    if(areEqual(newState.getRules(), oldState.getRules()) == false) {
      renderer.renderRules(newState.getRules());
    }
    if(areEqual(newState.getTitle(), oldState.getTitle()) == false) {
      renderer.renderTitle(newState.getTitle());
    }
    if(areEqual(newState.getDescriptions(), oldState.getDescriptions()) == false) {
      renderer.renderDescriptions(newState.getDescriptions());
    }
    if(areEqual(newState.getPartners(), oldState.getPartners()) == false) {
      renderer.renderPartners(newState.getPartners());
    }
    if(areEqual(newState.getCategories(), oldState.getCategories()) == false) {
      renderer.renderCategories(newState.getCategories());
    }
    if(areEqual(newState.getSaleIsActive(), oldState.getSaleIsActive()) == false) {
      renderer.renderSaleIsActive(newState.getSaleIsActive());
    }
    // The three promo texts are rendered together, so a change in any one of them repaints all
    // three. They are compared with equals on the new values rather than with areEqual, so these
    // getters must not return null on the new state, or a NullPointerException is thrown.
    if (!newState.getErrorPromoTitle().equals(oldState.getErrorPromoTitle()) || !newState.getErrorPromoDescription().equals(oldState.getErrorPromoDescription()) || !newState.getErrorPromoButtonText().equals(oldState.getErrorPromoButtonText())) {
      renderer.renderErrorPromo(newState.getErrorPromoTitle(), newState.getErrorPromoDescription(), newState.getErrorPromoButtonText());
    }
  }

  /**
   * Null-tolerant equality: two nulls are equal, and null against a value is unequal; otherwise
   * the first object's equals decides. For example, areEqual(null, null) is true, while
   * areEqual("a", null) and areEqual(null, "a") are both false.
   */
  public static final boolean areEqual(Object first, Object second) {
    return first == null ? second == null : first.equals(second);
  }

  /**
   * Fluent builder: call target with the renderer, then call build.
   */
  public static final class Builder {
    public Renderer renderer;

    @Nonnull
    public final Builder target(@Nonnull Renderer receiver) {
      this.renderer = receiver;
      return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      // Calling build without a prior target call is rejected with IllegalStateException rather
      // than producing a dispatcher with no renderer.
      if (renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(renderer);
    }
  }
}

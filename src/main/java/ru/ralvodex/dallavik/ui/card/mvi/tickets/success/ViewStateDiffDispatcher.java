package ru.ralvodex.dallavik.ui.card.mvi.tickets.success;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Dispatcher for ApplyTicketSuccessScreen.ViewState. Its dispatch has an empty body, so no
 * renderer method is called from here for any state.
 */
public final class ViewStateDiffDispatcher implements DiffDispatcher<ApplyTicketSuccessScreen.ViewState> {
                  public final ApplyTicketSuccessScreen.Renderer renderer;
            
              public ViewStateDiffDispatcher(ApplyTicketSuccessScreen.Renderer renderer) {
                this.renderer = renderer;
              }
            
              @Override
              public final void dispatch(@Nonnull ApplyTicketSuccessScreen.ViewState model, @Nullable ApplyTicketSuccessScreen.ViewState prevModelOrNull) {
              }

            
              /**
               * Call target with a non-null renderer before calling build.
               */
              public static final class Builder {
                public ApplyTicketSuccessScreen.Renderer renderer;
        
        
              /**
               * Sets the value of "target" property (receiver object of the generated class methods).
               *
               * @param renderer
               *            the value to be set
               * @return {@code this} for method chaining
               */
              @Nonnull
              public final ViewStateDiffDispatcher.Builder target(@Nonnull final ApplyTicketSuccessScreen.Renderer renderer) {
                this.renderer = renderer;
                return this;
              }
            
              /**
               * Builds a new {@link ViewStateDiffDispatcher} object.
               *
               * @return new {@code ViewStateDiffDispatcher} built with parameters of this {@code ViewStateDiffDispatcher.Builder}
               */
              @Nonnull
              public final ViewStateDiffDispatcher build() {
                  // Throws IllegalStateException when target was never set, even though dispatch
                  // never reads the renderer.
                  if (this.renderer == null) {
                    throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
                  }
                return new ViewStateDiffDispatcher(this.renderer);
              }
            
            }
          }

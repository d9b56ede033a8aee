/*
 * Presents a fixed set of use cases as one B_2 camera over a wrapped camera. Each use case has an
 * enabled flag, false at construction, and a ClickHandler in sessionsByRequest. b disables, i
 * enables and c refreshes a use case, and the enabled paths send its single capture request
 * through its handler. f and n pass through to the wrapped camera, g returns a
 * SingleCaptureProcessor, and k, l and release throw.
 */
package app.camera.virtual;

import app.camera2.CaptureCallback;
import app.camera2.ClickHandler;
import app.compat.ListEntry;
import app.compat.ResetListener;
import app.compat.TimelogDetail;
import app.compat.UseCase;
import app.threading.ThreadChecker;

import androidx.camera.core.impl.B_2;
import androidx.camera.core.impl.DeferrableSurface$SurfaceClosedException;
import androidx.camera.core.impl.J0_2;
import androidx.camera.core.impl.O_2;
import androidx.camera.core.impl.e0_2;
import androidx.camera.core.impl.r0_2;
import androidx.camera.core.impl.u0_2;
import androidx.camera.core.impl.w0_2;
import androidx.camera.core.impl.x_2;
import androidx.camera.core.impl.z_2;

import app.ui2.Preconditions2;

import app.dispatch2.ListenableFutureHandle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class VirtualCamera implements B_2 {
   /**
    * Maps each use case given to the constructor to whether it is enabled; a use case outside that
    * set makes the lookups below throw NullPointerException.
    */
   public final HashMap enabledStates = new HashMap();
   public final Set errorListeners;
   /**
    * One handler per use case; every method that needs one requires it to be present and throws
    * NullPointerException otherwise.
    */
   public final HashMap sessionsByRequest;
   public final SingleCaptureProcessor captureProcessor;
   public final J0_2 sessionConfig;
   public final ResetListener resetListener;
   public final B_2 camera;

   public VirtualCamera(B_2 camera, HashSet useCases, J0_2 sessionConfig, ListEntry holder) {
      super();
      this.sessionsByRequest = new HashMap();
      this.resetListener = new ResetListener(this, 1);
      this.camera = camera;
      this.sessionConfig = sessionConfig;
      this.errorListeners = useCases;
      // The processor is built from the wrapped camera's control, and g() returns the processor in
      // place of that control.
      this.captureProcessor = new SingleCaptureProcessor(camera.g(), holder);
      Iterator iterator = useCases.iterator();

      while(iterator.hasNext()) {
         UseCase useCase = (UseCase)iterator.next();
         HashMap states = this.enabledStates;
         Boolean disabled = false;
         states.put(useCase, disabled);
      }
   }

   /**
    * Disables a use case: if it was enabled, clears the flag and stops then starts its handler; an
    * already disabled use case is left as is.
    */
   @Override
   public final void b(UseCase useCase) {
      ThreadChecker.checkThread();
      HashMap states = this.enabledStates;
      Boolean enabled = (Boolean)states.get(useCase);
      Objects.requireNonNull(enabled);
      if (enabled) {
         Boolean disabled = false;
         states.put(useCase, disabled);
         ClickHandler handler = (ClickHandler)this.sessionsByRequest.get(useCase);
         Objects.requireNonNull(handler);
         ThreadChecker.checkThread();
         handler.stop();
         handler.start();
      }
   }

   /**
    * Resets the use case's handler whatever its state, then resubmits its request only when the
    * use case is enabled and a request exists.
    */
   @Override
   public final void c(UseCase useCase) {
      ThreadChecker.checkThread();
      ClickHandler handler = (ClickHandler)this.sessionsByRequest.get(useCase);
      Objects.requireNonNull(handler);
      handler.reset();
      Boolean enabled = (Boolean)this.enabledStates.get(useCase);
      Objects.requireNonNull(enabled);
      if (enabled) {
         O_2 request = getCaptureRequest(useCase);
         if (request != null) {
            submitRequest(handler, request, useCase.config);
         }

      }
   }

   /**
    * Unsupported here, as are l and release.
    */
   @Override
   public final void k(Collection useCases) {
      throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
   }

   @Override
   public final e0_2 f() {
      return this.camera.f();
   }

   @Override
   public final x_2 g() {
      return this.captureProcessor;
   }

   @Override
   public final boolean m() {
      return false;
   }

   @Override
   public final void l(ArrayList useCases) {
      throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
   }

   @Override
   public final z_2 n() {
      return this.camera.n();
   }

   @Override
   public final ListenableFutureHandle release() {
      throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
   }

   /**
    * Enables a use case: a call while disabled sets the flag and submits its request, if any;
    * repeat calls while enabled do nothing.
    */
   @Override
   public final void i(UseCase useCase) {
      ThreadChecker.checkThread();
      HashMap states = this.enabledStates;
      Boolean enabled = (Boolean)states.get(useCase);
      Objects.requireNonNull(enabled);
      if (!enabled) {
         states.put(useCase, true);
         O_2 request = getCaptureRequest(useCase);
         if (request != null) {
            ClickHandler handler = (ClickHandler)this.sessionsByRequest.get(useCase);
            Objects.requireNonNull(handler);
            submitRequest(handler, request, useCase.config);
         }

      }
   }

   /**
    * TimelogDetail use cases take their requests from config.b(), others from the config's f.a
    * list wrapped read-only. Zero requests give null, one gives that request, and two or more fail
    * the state check.
    */
   public static O_2 getCaptureRequest(UseCase useCase) {
      List requests;
      if (useCase instanceof TimelogDetail) {
         requests = useCase.config.b();
      } else {
         requests = Collections.unmodifiableList(useCase.config.f.a);
      }

      Preconditions2.checkState(null, requests.size() <= 1);
      O_2 request;
      if (requests.size() == 1) {
         request = (O_2)requests.get(0);
      } else {
         request = null;
      }

      return request;
   }

   /**
    * Resets the handler, stops it and submits the request with a CaptureCallback tied to that
    * handler. If a surface-closed exception occurs, every r0_2 listener in the config's e list
    * receives SESSION_ERROR_SURFACE_NEEDS_RESET and the exception does not propagate.
    */
   public static void submitRequest(ClickHandler handler, O_2 request, w0_2 config) {
      handler.reset();

      try {
         // lets the checked surface-closed exception be caught below
         if (false) {
            throw (DeferrableSurface$SurfaceClosedException) null;
         }
         ThreadChecker.checkThread();
         handler.stop();
         handler.session.submit(request, new CaptureCallback(handler, 1));
      } catch (DeferrableSurface$SurfaceClosedException exception) {
         Iterator iterator = ((List<r0_2>)config.e).iterator();

         while(iterator.hasNext()) {
            ((r0_2)iterator.next()).a(config, u0_2.SESSION_ERROR_SURFACE_NEEDS_RESET);
         }
      }

   }
}

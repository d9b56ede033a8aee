/*
 * Wraps a j0_2 configuration and exposes it through p(), so the class can be passed wherever G0_2,
 * Y_2 or ConfigHolder is expected.
 */
package app.camera.virtual;

import androidx.camera.core.impl.G0_2;
import androidx.camera.core.impl.M_2;
import androidx.camera.core.impl.Y_2;
import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.j0_2;

import app.config.ConfigHolder;

import java.util.List;

public final class StreamSharingConfig implements G0_2, Y_2, ConfigHolder {
   /**
    * Option key whose values are typed as List.
    */
   public static final c_2 CAPTURE_TYPES = new c_2(null, List.class, "camerax.core.streamSharing.captureTypes");
   public final j0_2 config;

   public StreamSharingConfig(j0_2 config) {
      this.config = config;
   }

   @Override
   public final M_2 p() {
      return this.config;
   }
}

package app.sidesheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * A parcelable container to store and restore the state of a {@link SideSheetBehavior}.
 *
 * <p>This saves the behavior's current state (e.g., expanded, hidden, etc.) so that
 * the sheet can restore it after being recreated.</p>
 */
public final class SideSheetSavedState extends androidx.customview.view.AbsSavedState {
   /**
    * Parcel recreates the class only through a public static field named exactly CREATOR.
    */
   public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new SideSheetSavedStateCreator();
   public final int state;

   public SideSheetSavedState(@NonNull AbsSavedState superState, @NonNull SideSheetBehavior<?> behavior) {
      super(superState);
      // Copies the int at save time; later changes to the behavior are not reflected.
      this.state = behavior.getState();
   }

   public SideSheetSavedState(@NonNull Parcel source, @Nullable ClassLoader loader) {
      super(source, loader);
      this.state = source.readInt();
   }

   @Override
   public void writeToParcel(@NonNull Parcel out, int flags) {
      super.writeToParcel(out, flags);
      // Written after the superclass state, and the parcel constructor reads it back in the same
      // position, so the two orders must match.
      out.writeInt(this.state);
   }
}

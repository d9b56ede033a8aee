package app.sidesheet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * A {@link Parcelable.Creator} implementation for {@link SideSheetSavedState}, used
 * to restore the saved state of a side sheet.
 *
 * <p>This class handles both regular and {@link ClassLoader}-aware parcel creation.</p>
 */
public final class SideSheetSavedStateCreator implements Parcelable.ClassLoaderCreator<SideSheetSavedState>  {
   @Nullable
   @Override
   public SideSheetSavedState createFromParcel(@Nullable Parcel source, @Nullable ClassLoader loader) {
      return new SideSheetSavedState(source, loader);
   }

   @Nullable
   @Override
   public SideSheetSavedState createFromParcel(@Nullable Parcel source) {
      // Without a loader the state is built with a null ClassLoader; the two-argument overload is
      // used when Parcel supplies one.
      return new SideSheetSavedState(source, (ClassLoader)null);
   }

   @Nullable
   @Override
   public SideSheetSavedState[] newArray(int size) {
      // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
      return new SideSheetSavedState[size];
   }
}

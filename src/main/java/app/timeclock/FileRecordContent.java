/*
 * Replays ShiftCellRenderer.renderFileRecord with the captured record, nullable selection flag,
 * active flag, modifier and three callbacks, handing over the composer it is invoked with. Nothing
 * is computed here; each invocation forwards the same captured values.
 */
package app.timeclock;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alritor.crewtracksandroid.models.FileRecord;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.screens.ShiftCellRenderer;

public final class FileRecordContent implements Function2 {
   public final FileRecord fileRecord;
   /**
    * Boxed Boolean, so null reaches renderFileRecord unchanged alongside true and false.
    */
   public final Boolean selected;
   public final boolean isActive;
   public final Modifier modifier;
   public final Function1 onChange;
   public final Function0 onTap;
   public final Function0 onLongPress;
   public final int changedFlags;

   public FileRecordContent(FileRecord fileRecord, Boolean selected, boolean isActive, Modifier modifier, Function1 onChange, Function0 onTap, Function0 onLongPress, int changedFlags) {
      super();
      this.fileRecord = fileRecord;
      this.selected = selected;
      this.isActive = isActive;
      this.modifier = modifier;
      this.onChange = onChange;
      this.onTap = onTap;
      this.onLongPress = onLongPress;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      ((Number)changed).intValue();
      // The composer's own changed value is discarded above. Setting bit 0 marks the call as
      // forced, e.g. stored flags 6 become 7, while a value that already has the bit is unchanged.
      int flags = this.changedFlags | 1;
      FileRecord record = this.fileRecord;
      Boolean isSelected = this.selected;
      boolean active = this.isActive;
      Modifier recordModifier = this.modifier;
      Function1 changeCallback = this.onChange;
      Function0 tapCallback = this.onTap;
      Function0 longPressCallback = this.onLongPress;
      ShiftCellRenderer.renderFileRecord(record, isSelected, active, recordModifier, changeCallback, tapCallback, longPressCallback, composer, flags);
      return Unit.INSTANCE;
   }
}

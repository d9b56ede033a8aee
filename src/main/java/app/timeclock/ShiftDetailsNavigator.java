/*
 * Click handler that reads the row's timelog id when invoked, not when built, and passes it to the
 * fragment's navToShiftDetailView.
 */
package app.timeclock;

import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShiftDetailsNavigator implements Function0 {
   public final ShiftDetailsListFragment fragment;
   public final ShiftDetailsDataRow row;

   public ShiftDetailsNavigator(ShiftDetailsListFragment fragment, ShiftDetailsDataRow row) {
      this.fragment = fragment;
      this.row = row;
   }

   @Override
   public Object invoke() {
      int id = this.row.getTimelog().getId();
      this.fragment.navToShiftDetailView(id);
      return Unit.INSTANCE;
   }
}

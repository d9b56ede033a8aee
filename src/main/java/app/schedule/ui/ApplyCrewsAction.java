/*
 * Suspend lambda that pushes an organization's schedule-creation settings and a crew list into a
 * CreateScheduleDialog, then ends loading. invoke builds a fresh copy and runs it straight through
 * without suspending, returning Unit; create hands that copy the same crew list instance. The
 * steps run in a fixed order: the two flags, then the crew list, the supervisor choice,
 * validation, and finally clearing the loading flag.
 */
package app.schedule.ui;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import com.alritor.crewtracksandroid.models.Crew;
import com.alritor.crewtracksandroid.models.Organization;

import java.util.ArrayList;
import java.util.List;

import collections.CollectionSortKt;

public final class ApplyCrewsAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final List $crews;
   public final Organization $organization;
   public final CreateScheduleDialog this$0;

   public ApplyCrewsAction(CreateScheduleDialog dialog, Organization organization, ArrayList crews, Continuation completion) {
      super(2, completion);
      this.this$0 = dialog;
      this.$organization = organization;
      this.$crews = crews;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ApplyCrewsAction(this.this$0, this.$organization, (ArrayList)this.$crews, completion);
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      ApplyCrewsAction action = (ApplyCrewsAction)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      action.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CreateScheduleDialog dialog = this.this$0;
      CreateScheduleDialog.access$getAllowSelectDate$p(dialog).setValue(this.$organization.getApp_schedule_creation_any_date());
      // isEmpty() ^ true is simply !isEmpty(), and it is read before the optional null entry is
      // added. So an empty list with the no-crew option gives crew selection false but a crew list
      // of [null].
      CreateScheduleDialog.access$getAllowSelectCrew$p(dialog).setValue(Boolean.valueOf(this.$crews.isEmpty() ^ true));
      if (this.$organization.getApp_schedule_creation_no_crew()) {
         // a null entry stands for "no crew"
         this.$crews.add(null);
      }

      CreateScheduleDialog.access$getCrews$p(dialog).setValue(this.$crews);
      // getOrNull yields null when crewIndex falls outside the list; for example, index 3 on a
      // two-entry list gives null, as does selecting the null no-crew entry.
      dialog.updateAllowSelectSupervisor((Crew)CollectionSortKt.getOrNull(((Number)CreateScheduleDialog.access$getCrewIndex$p(dialog).getValue()).intValue(), this.$crews));
      dialog.validateSchedule();
      CreateScheduleDialog.access$getLoading$p(dialog).setValue(Boolean.FALSE);
      return Unit.INSTANCE;
   }
}

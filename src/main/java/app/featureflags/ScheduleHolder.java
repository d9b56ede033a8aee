package app.featureflags;

public final class ScheduleHolder {
  /**
   * Assigned once in the constructor; the holder has no other state.
   */
  public final FeatureFlag2 schedule;

  public  ScheduleHolder(FeatureFlag2 scheduleSearch)  {
   this.schedule = scheduleSearch;
    }
}

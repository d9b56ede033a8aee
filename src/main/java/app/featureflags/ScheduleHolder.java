/*
 * Forwards each feature-flag change event to the wrapped FeatureFlag2's onFlagChanged, whatever
 * the flag key.
 */
package app.featureflags;

import com.launchdarkly.sdk.android.FeatureFlagChangeListener;

public final class ScheduleHolder implements FeatureFlagChangeListener {
  public final FeatureFlag2 schedule;

  public  ScheduleHolder(FeatureFlag2 scheduleSearch)  {
   this.schedule = scheduleSearch;
    }

  @Override
  public void onFeatureFlagChange(String flagKey) {
    schedule.onFlagChanged();
  }
}

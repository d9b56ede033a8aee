package animation2;

import layout.SpacingArrangement;
import spring.MotionBase;
import spring.SpringMotion;
import spring.SpringParams;
import tracking.SampleBuffer;

import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.Arrays;

public final class SpringFlingAnimator extends JobDetails {
    public final SampleBuffer velocityTracker;
    public final Schedule2 transition;
    public boolean ended;
    public boolean running;
    public long lastStartTime;
    public Runnable endAction;
    public SpringMotion springState;

    public SpringFlingAnimator(ListEntry transition) {
        this.transition = transition;
        this.lastStartTime = -1L;
        SampleBuffer sampleBuffer = new SampleBuffer('\u0000', 2);
        sampleBuffer.times = new long[20];
        sampleBuffer.values = new float[20];
        sampleBuffer.index = 0;
        Arrays.fill((long[]) sampleBuffer.times, Long.MIN_VALUE);
        this.velocityTracker = sampleBuffer;
    }


    public static void onSpringUpdate(SpringFlingAnimator springFlingAnimator, MotionBase motion, float value, float velocity) {
        springFlingAnimator.applySpringUpdate(motion, false, value, velocity);
    }

    private void applySpringUpdate(MotionBase motion, boolean canceled, float value, float velocity) {

        if (!canceled) {
            Schedule2 transition = this.transition;
            if (value < 1.0f) {
                long totalDuration = transition.totalDuration;
                Schedule2 firstChild = ((ListEntry) transition).getTransitionAt(0);
                Schedule2 cloneParent = firstChild.cloneParent;
                firstChild.cloneParent = null;
                transition.setCurrentPlayTime(-1L, this.lastStartTime);
                transition.setCurrentPlayTime(totalDuration, -1L);
                this.lastStartTime = totalDuration;
                Runnable runnable = this.endAction;
                if (runnable != null) {
                    runnable.run();
                }
                transition.runningAnimators.clear();
                if (cloneParent != null) {
                    cloneParent.notifyListeners(cloneParent, OrganizationSettings.ON_END, true);
                    return;
                }
                return;
            }
            transition.notifyListeners(transition, OrganizationSettings.ON_END, false);
        }
    }


    @Override
    public final void onTransitionEnd(Schedule2 transition) {
        this.ended = true;
    }

    public final void start() {
        if (this.springState != null) {
            return;
        }
        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        float position = (float) this.lastStartTime;
        SampleBuffer tracker = this.velocityTracker;
        int index = (tracker.index + 1) % 20;
        tracker.index = index;
        ((long[]) tracker.times)[index] = currentAnimationTimeMillis;
        ((float[]) tracker.values)[index] = position;
        SpacingArrangement spacingArrangement = new SpacingArrangement(4);
        float velocity = 0.0f;
        spacingArrangement.value = 0.0f;
        SpringMotion springMotion = new SpringMotion(spacingArrangement);
        springMotion.spring = null;
        springMotion.pendingPosition = Float.MAX_VALUE;
        this.springState = springMotion;
        SpringParams springParams = new SpringParams();
        springParams.dampingRatio = 1.0f;
        int sampleCount = 0;
        springParams.initialized = false;
        springParams.naturalFrequency = Math.sqrt(200.0f);
        springParams.initialized = false;
        SpringMotion spring = this.springState;
        spring.spring = springParams;
        spring.value = (float) this.lastStartTime;
        spring.startValueSet = true;
        if (spring.running) {
            throw new UnsupportedOperationException("Error: Update listeners must be added beforethe animation.");
        }
        ArrayList updateListeners = spring.updateListeners;
        if (!updateListeners.contains(this)) {
            updateListeners.add(this);
        }
        MotionBase motion = this.springState;
        // Estimate the release velocity from the recent position samples.
        int sampleIndex = tracker.index;
        long[] times = (long[]) tracker.times;
        if (sampleIndex != 0 || times[sampleIndex] != Long.MIN_VALUE) {
            long previousTime;
            long newestTime = previousTime = times[sampleIndex];
            while (true) {
                long sampleTime = times[sampleIndex];
                if (sampleTime == Long.MIN_VALUE) {
                    break;
                }
                float gap = Math.abs(sampleTime - previousTime);
                if (newestTime - sampleTime > 100.0f || gap > 40.0f) {
                    break;
                }
                if (sampleIndex == 0) {
                    sampleIndex = 20;
                }
                sampleIndex--;
                if (++sampleCount >= 20) {
                    break;
                }
                previousTime = sampleTime;
            }
            if (sampleCount >= 2) {
                float[] values = (float[]) tracker.values;
                float perMillisecond;
                if (sampleCount == 2) {
                    int last = tracker.index;
                    int before = last == 0 ? 19 : last - 1;
                    float timeDelta = times[last] - times[before];
                    if (timeDelta != 0.0f) {
                        perMillisecond = (values[last] - values[before]) / timeDelta;
                        velocity = perMillisecond * 1000.0f;
                    }
                } else {
                    int last = tracker.index;
                    int oldest = ((last - sampleCount) + 21) % 20;
                    int end = (last + 21) % 20;
                    long lastTime = times[oldest];
                    float lastValue = values[oldest];
                    int first = oldest + 1;
                    float work = 0.0f;
                    for (int i = first % 20; i != end; i++, i %= 20) {
                        long sampleTime = times[i];
                        float timeDelta = sampleTime - lastTime;
                        if (timeDelta != 0.0f) {
                            float sampleValue = values[i];
                            float previousVelocity = (float) (Math.sqrt(2.0f * Math.abs(work)) * Math.signum(work));
                            float currentVelocity = (sampleValue - lastValue) / timeDelta;
                            work = Math.abs(currentVelocity) * (currentVelocity - previousVelocity) + work;
                            if (i == first) {
                                work *= 0.5f;
                            }
                            lastValue = sampleValue;
                            lastTime = sampleTime;
                        }
                    }
                    perMillisecond = (float) (Math.sqrt(Math.abs(work) * 2.0f) * Math.signum(work));
                    velocity = perMillisecond * 1000.0f;
                }
            }
        }
        motion.velocity = velocity;
        MotionBase motionBounds = this.springState;
        motionBounds.maxValue = this.transition.totalDuration + 1L;
        motionBounds.minValue = -1.0f;
        motionBounds.minimumVisibleChange = 4.0f;
        SpringEndCallback springEndCallback = new SpringEndCallback(this);
        ArrayList endListeners = motionBounds.endListeners;
        if (!endListeners.contains(springEndCallback)) {
            endListeners.add(springEndCallback);
        }
    }
}

// Stand-in for LaunchDarkly's Android client SDK (com.launchdarkly:launchdarkly-android-client-sdk, not
// served here): com.launchdarkly.sdk.android.LDClient. One client per environment of the config (the
// primary one and each secondary mobile key); each holds its flags in memory and answers the caller's
// default for a flag that was never set. Nothing reaches the network: flags are set through setFlag.
package com.launchdarkly.sdk.android;

import android.app.Application;

import com.launchdarkly.sdk.EvaluationDetail;
import com.launchdarkly.sdk.EvaluationReason;
import com.launchdarkly.sdk.LDContext;
import com.launchdarkly.sdk.LDValue;
import com.launchdarkly.sdk.LDValueType;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;

/**
 * Clients live in one static map that init builds once and close clears, and get and
 * getForMobileKey read it through its volatile reference without taking the lock. Unlike the SDK,
 * no flags are ever fetched for a context.
 */
public class LDClient implements Closeable {
    private static final Object LOCK = new Object();
    private static volatile Map<String, LDClient> instances = null;

    private final LDConfig config;
    private final String environmentName;
    private volatile LDContext context;
    private volatile boolean offline;
    private final Map<String, LDValue> flags = new ConcurrentHashMap<>();
    private final Map<String, List<FeatureFlagChangeListener>> flagListeners = new ConcurrentHashMap<>();
    private final List<LDAllFlagsListener> allFlagsListeners = new CopyOnWriteArrayList<>();

    protected LDClient(LDConfig config, String environmentName, LDContext context) {
        this.config = config;
        this.environmentName = environmentName;
        this.context = context;
    }

    /**
     * Creates the clients of every environment in the config with the given context. A second call
     * returns the clients made by the first. startWaitSeconds is not waited on: there is no fetch.
     */
    public static LDClient init(Application application, LDConfig config, LDContext context, int startWaitSeconds) {
        if (application == null || config == null || context == null) {
            throw new IllegalArgumentException("LDClient.init() was called with a null argument");
        }
        synchronized (LOCK) {
            if (instances == null) {
                Map<String, LDClient> created = new HashMap<>();
                for (String name : config.getMobileKeys().keySet()) {
                    created.put(name, new LDClient(config, name, context));
                }
                instances = Collections.unmodifiableMap(created);
            }
            return instances.get(LDConfig.primaryEnvironmentName);
        }
    }

    public static LDClient get() throws LaunchDarklyException {
        Map<String, LDClient> current = instances;
        if (current == null) {
            throw new LaunchDarklyException("LDClient.get() was called before init()!");
        }
        return current.get(LDConfig.primaryEnvironmentName);
    }

    public static LDClient getForMobileKey(String keyName) throws LaunchDarklyException {
        Map<String, LDClient> current = instances;
        if (current == null) {
            throw new LaunchDarklyException("LDClient.getForMobileKey() was called before init()!");
        }
        LDClient client = current.get(keyName);
        if (client == null) {
            throw new LaunchDarklyException("LDClient.getForMobileKey() called with invalid keyName");
        }
        return client;
    }

    /** Switches the context that flags are evaluated for; completes at once. */
    public Future<Void> identify(LDContext context) {
        if (context == null) {
            throw new IllegalArgumentException("identify() was called with a null context");
        }
        // Flag values stay as they were; the SDK would fetch the new context's flags before the
        // returned future completes.
        this.context = context;
        return CompletableFuture.completedFuture(null);
    }

    public LDContext getContext() {
        return context;
    }

    public String getEnvironmentName() {
        return environmentName;
    }

    /** Sets a flag's value held in memory (what a flag update from the service would do) and tells the listeners. */
    public void setFlag(String flagKey, LDValue value) {
        LDValue newValue = LDValue.normalize(value);
        LDValue old = flags.put(flagKey, newValue);
        if (newValue.equals(old)) {
            return;
        }
        List<FeatureFlagChangeListener> listeners = flagListeners.get(flagKey);
        if (listeners != null) {
            for (FeatureFlagChangeListener listener : listeners) {
                listener.onFeatureFlagChange(flagKey);
            }
        }
        List<String> changed = Collections.singletonList(flagKey);
        for (LDAllFlagsListener listener : allFlagsListeners) {
            listener.onChange(changed);
        }
    }

    public Map<String, LDValue> allFlags() {
        return new HashMap<>(flags);
    }

    public boolean boolVariation(String flagKey, boolean defaultValue) {
        return boolVariationDetail(flagKey, defaultValue).getValue();
    }

    public EvaluationDetail<Boolean> boolVariationDetail(String flagKey, boolean defaultValue) {
        LDValue value = flags.get(flagKey);
        if (value == null) {
            return notFound(defaultValue);
        }
        if (value.getType() != LDValueType.BOOLEAN) {
            return wrongType(defaultValue);
        }
        return found(value.booleanValue());
    }

    public int intVariation(String flagKey, int defaultValue) {
        return intVariationDetail(flagKey, defaultValue).getValue();
    }

    public EvaluationDetail<Integer> intVariationDetail(String flagKey, int defaultValue) {
        LDValue value = flags.get(flagKey);
        if (value == null) {
            return notFound(defaultValue);
        }
        if (!value.isNumber()) {
            return wrongType(defaultValue);
        }
        return found(value.intValue());
    }

    public double doubleVariation(String flagKey, double defaultValue) {
        return doubleVariationDetail(flagKey, defaultValue).getValue();
    }

    public EvaluationDetail<Double> doubleVariationDetail(String flagKey, double defaultValue) {
        LDValue value = flags.get(flagKey);
        if (value == null) {
            return notFound(defaultValue);
        }
        if (!value.isNumber()) {
            return wrongType(defaultValue);
        }
        return found(value.doubleValue());
    }

    public String stringVariation(String flagKey, String defaultValue) {
        return stringVariationDetail(flagKey, defaultValue).getValue();
    }

    public EvaluationDetail<String> stringVariationDetail(String flagKey, String defaultValue) {
        LDValue value = flags.get(flagKey);
        if (value == null) {
            return notFound(defaultValue);
        }
        if (!value.isString()) {
            return wrongType(defaultValue);
        }
        return found(value.stringValue());
    }

    public LDValue jsonValueVariation(String flagKey, LDValue defaultValue) {
        return jsonValueVariationDetail(flagKey, defaultValue).getValue();
    }

    public EvaluationDetail<LDValue> jsonValueVariationDetail(String flagKey, LDValue defaultValue) {
        LDValue value = flags.get(flagKey);
        if (value == null) {
            return notFound(LDValue.normalize(defaultValue));
        }
        return found(value);
    }

    public void registerFeatureFlagListener(String flagKey, FeatureFlagChangeListener listener) {
        flagListeners.computeIfAbsent(flagKey, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public void unregisterFeatureFlagListener(String flagKey, FeatureFlagChangeListener listener) {
        List<FeatureFlagChangeListener> listeners = flagListeners.get(flagKey);
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    public void registerAllFlagsListener(LDAllFlagsListener listener) {
        allFlagsListeners.add(listener);
    }

    public void unregisterAllFlagsListener(LDAllFlagsListener listener) {
        allFlagsListeners.remove(listener);
    }

    public boolean isInitialized() {
        // True for every client from init until close, whether or not any flag was set; the SDK
        // reports true only once flags have arrived or the client is offline.
        return instances != null;
    }

    public boolean isOffline() {
        return offline;
    }

    public void setOffline() {
        offline = true;
    }

    public void setOnline() {
        offline = false;
    }

    /**
     * Empty: no analytics events are recorded here, so there is nothing to deliver, unlike the
     * SDK, which sends its queued events.
     */
    public void flush() {
    }

    /** Shuts down every environment's client; a later init starts afresh. */
    @Override
    public void close() {
        synchronized (LOCK) {
            instances = null;
        }
    }

    private static <T> EvaluationDetail<T> found(T value) {
        // Every stored value reports variation index 0 and a fallthrough reason, whatever the
        // service would have answered.
        return EvaluationDetail.fromValue(value, 0, EvaluationReason.fallthrough());
    }

    private static <T> EvaluationDetail<T> notFound(T defaultValue) {
        return EvaluationDetail.fromValue(defaultValue, EvaluationDetail.NO_VARIATION,
                EvaluationReason.error(EvaluationReason.ErrorKind.FLAG_NOT_FOUND));
    }

    private static <T> EvaluationDetail<T> wrongType(T defaultValue) {
        return EvaluationDetail.fromValue(defaultValue, EvaluationDetail.NO_VARIATION,
                EvaluationReason.error(EvaluationReason.ErrorKind.WRONG_TYPE));
    }
}

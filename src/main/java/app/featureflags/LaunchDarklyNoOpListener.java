/*
 * Implements LDListener without declaring any members of its own.
 */
package app.featureflags;

import com.launchdarkly.sdk.android.LDListener;

public final class LaunchDarklyNoOpListener implements LDListener {
}

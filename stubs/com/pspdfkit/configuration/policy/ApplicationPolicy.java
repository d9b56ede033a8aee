// Stand-in for the PSPDFKit SDK's com.pspdfkit.configuration.policy.ApplicationPolicy (an app's say over
// which SDK features users may use).
package com.pspdfkit.configuration.policy;

public abstract class ApplicationPolicy {
}

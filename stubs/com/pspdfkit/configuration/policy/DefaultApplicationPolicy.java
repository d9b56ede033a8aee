// Stand-in for the PSPDFKit SDK's com.pspdfkit.configuration.policy.DefaultApplicationPolicy (the policy
// used when the app sets none: it restricts nothing).
package com.pspdfkit.configuration.policy;

public class DefaultApplicationPolicy extends ApplicationPolicy {
}

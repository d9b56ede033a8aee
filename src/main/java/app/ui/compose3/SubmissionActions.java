/*
 * An abstract contract that exposes three MutableStateFlow values, primary, secondary and
 * tertiary, for subclasses to supply. It holds no state itself.
 */
package app.ui.compose3;

import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class SubmissionActions {

    public SubmissionActions()
    {

    }

    public abstract MutableStateFlow<?> primaryAction();

    public abstract MutableStateFlow<?> secondaryAction();

    public abstract MutableStateFlow<?> tertiaryAction();
}

package app.ui.compose3;

import flows.ObservableState;

/**
 * Supplies three observable states, one for each action slot.
 */
public abstract class SubmissionActions {

    public SubmissionActions()
    {

    }

    public abstract ObservableState primaryAction();

    public abstract ObservableState secondaryAction();

    public abstract ObservableState tertiaryAction();
}

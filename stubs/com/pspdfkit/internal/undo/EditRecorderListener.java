// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.undo.EditRecorderListener (collects the edits
// recorded while it records and hands them on when it stops).
package com.pspdfkit.internal.undo;

import com.pspdfkit.internal.undo.annotations.OnEditRecordedListener;
import java.util.ArrayList;
import java.util.List;

public class EditRecorderListener implements OnEditRecordedListener {
    private final OnEditRecordedListener target;
    private final List<Edit> edits = new ArrayList<>();
    private boolean recording;

    public EditRecorderListener(OnEditRecordedListener target) {
        this.target = target;
    }

    public void startRecording() {
        edits.clear();
        recording = true;
    }

    /** Stops recording and passes the recorded edits on, in order. */
    public void stopRecording() {
        recording = false;
        for (Edit edit : edits) target.onEditRecorded(edit);
        edits.clear();
    }

    @Override
    public void onEditRecorded(Edit edit) {
        if (recording) edits.add(edit); else target.onEditRecorded(edit);
    }
}

// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.ui.audio.AudioRecordingController (controls the
// recording of a sound annotation): no member is called by the project's files.
package com.pspdfkit.ui.audio;

public interface AudioRecordingController { }

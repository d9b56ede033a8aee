// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.audio.AudioModeManager (plays and records sound
// annotations).
package com.pspdfkit.ui.audio;

public interface AudioModeManager {
}

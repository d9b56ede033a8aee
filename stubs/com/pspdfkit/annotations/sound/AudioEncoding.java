// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.annotations.sound.AudioEncoding.
package com.pspdfkit.annotations.sound;

public enum AudioEncoding { SIGNED, UNSIGNED, RAW, ALAW, MULAW }

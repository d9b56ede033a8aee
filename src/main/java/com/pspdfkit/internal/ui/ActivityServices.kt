package com.pspdfkit.internal.ui

/** Per-activity helpers that SDK screens share. */
class ActivityServices

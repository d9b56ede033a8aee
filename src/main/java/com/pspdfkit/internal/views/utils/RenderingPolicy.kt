package com.pspdfkit.internal.views.utils

/** Limits on rendering work. */
class RenderingPolicy

package com.pspdfkit.internal.undo

/** One change that the undo manager can undo and redo (each kind is handled by its executor). */
interface Edit

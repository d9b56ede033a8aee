package com.alritor.crewtracksandroid.views

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

/** The grid of a note's photos in the job sign-off summary (row_phase_note), filled by a PhotoAdapter. */
class PhotosGridView(context: Context, attrs: AttributeSet?) : GridView(context, attrs)

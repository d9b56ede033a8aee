// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.ui.views.ValueSliderView (a labelled
// slider with a whole-number value): set up with a label and range, read and set its value, and a
// listener told of the user's changes.
package com.pspdfkit.internal.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class ValueSliderView extends SeekBar {

    /** Told when the user moves the slider. */
    public interface ValueSliderListener {
        void onValueChanged(int value);
    }

    private String label = "";
    private int minimum;
    private ValueSliderListener listener;

    public ValueSliderView(Context context) {
        this(context, null);
    }

    public ValueSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && listener != null) {
                    listener.onValueChanged(getValue());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setListener(ValueSliderListener listener) {
        this.listener = listener;
    }

    /** Sets the label, the range and the current value (without telling the listener). */
    public void setup(String label, int minimum, int maximum, int value) {
        this.label = label;
        this.minimum = minimum;
        setMax(maximum - minimum);
        setValue(value, false);
    }

    public String getLabel() {
        return label;
    }

    public int getValue() {
        return getProgress() + minimum;
    }

    /** Sets the value; the listener is told only if [notify] is true. */
    public void setValue(int value, boolean notify) {
        setProgress(value - minimum);
        if (notify && listener != null) {
            listener.onValueChanged(getValue());
        }
    }
}

/*
 * Adapts a TextFormElementView to the Mapper and ThrowingConsumer interfaces, passing each Boolean
 * input to a static helper on that view that either consumes it or maps it to a result.
 */
package com.pspdfkit.internal.views.forms;

import functional.Mapper;
import functional.ThrowingConsumer;

public final class TextFormElementValueAdapter implements ThrowingConsumer, Mapper {
    public final TextFormElementView formElementView;

    public TextFormElementValueAdapter(TextFormElementView formElementView) {
        this.formElementView = formElementView;
    }

    @Override // functional.ThrowingConsumer
    public void accept(Object input) {
        TextFormElementView.acceptBooleanValue(this.formElementView, (Boolean) input);
    }

    @Override // functional.Mapper
    public Object apply(Object input) {
        return TextFormElementView.applyBooleanValue(this.formElementView, (Boolean) input);
    }
}

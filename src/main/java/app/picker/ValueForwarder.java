package app.picker;

import app.functional.Callback;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/**
 * A null argument, or one that is not a Boolean, fails at the unboxing before onValueChanged runs.
 */
public final class ValueForwarder implements Callback {
   public final Callback onValueChanged;
   public final MutableState state;

   public ValueForwarder(Callback onValueChanged, MutableState state) {
      super();
      this.onValueChanged = onValueChanged;
      this.state = state;
   }

   @Override
   public Object invoke(Object argument) {
      // the argument must be a Boolean, but the state's current value is what gets forwarded
      ((Boolean)argument).booleanValue();
      Object value = this.state.getValue();
      this.onValueChanged.invoke(value);
      return Unit.INSTANCE;
   }
}

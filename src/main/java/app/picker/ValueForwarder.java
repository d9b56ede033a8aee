package app.picker;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/**
 * A null argument, or one that is not a Boolean, fails at the unboxing before onValueChanged runs.
 */
public final class ValueForwarder implements Function1 {
   public final Function1 onValueChanged;
   public final MutableState state;

   public ValueForwarder(Function1 onValueChanged, MutableState state) {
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

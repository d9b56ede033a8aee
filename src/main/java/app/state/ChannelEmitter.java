/*
 * Turns each emitted value into a ConstraintState and offers it to the host's channel. When
 * isConstrained(value) holds, it sends a Constrained with the source's reason; otherwise it sends
 * the shared Unconstrained. emit casts host to ProductionUserIdField, so a host of another type
 * throws ClassCastException there.
 */
package app.state;

import constraints.ConstraintState;
import constraints.Constrained;
import constraints.Unconstrained;
import data.FolderModelMapIdField;
import data.ProductionUserIdField;

public final class ChannelEmitter {
   public final LocationRequest2 constraints;
   public final FolderModelMapIdField host;

   public ChannelEmitter(LocationRequest2 constraints, FolderModelMapIdField host) {
      this.constraints = constraints;
      this.host = host;
   }

   public final void emit(Object value) {
      LocationRequest2 source = this.constraints;
      ConstraintState result;
      if (source.isConstrained(value)) {
         result = new Constrained(source.getReason());
      } else {
         result = Unconstrained.INSTANCE;
      }

      ((ProductionUserIdField)this.host).getChannel().trySend(result);
   }
}

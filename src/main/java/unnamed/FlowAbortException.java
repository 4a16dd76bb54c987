/*
 * A cancellation signal that carries the flow owner which aborted collection.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException {
   public final transient FlowOwner partialFlow;

   public FlowAbortException(FlowOwner partialFlow) {
      super("Flow was aborted, no more elements needed");
      this.partialFlow = partialFlow;
   }

   /**
    * Sets an empty stack instead of walking the call stack, which keeps creating this exception
    * cheap.
    */
   @Override
   public final Throwable fillInStackTrace() {
      this.setStackTrace(new StackTraceElement[0]);
      return this;
   }
}

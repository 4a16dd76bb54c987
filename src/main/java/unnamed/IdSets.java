/*
 * Holds two empty hash sets, ids and names, together with the parent Scope given at construction.
 */
package unnamed;

import java.util.HashSet;

public final class IdSets {
   public final HashSet ids = new HashSet();
   public final HashSet names;
   public final Scope parent;

   public IdSets(Scope parent) {
      this.names = new HashSet();
      this.parent = parent;
   }
}

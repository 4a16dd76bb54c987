/*
 * A read-only ListIterator over positions 0 to size, where a subclass maps each position to an
 * element through elementAt. index is the cursor, sitting just before the element that next would
 * return.
 */
package unnamed;

import java.util.ListIterator;

public abstract class IndexedListIterator extends IteratorBase implements ListIterator {
   public final int size;
   public int index;

   public IndexedListIterator(int size, int index) {
      super(0);
      Checks.checkPositionIndex(index, size);
      this.size = size;
      this.index = index;
   }

   public abstract Object elementAt(int index);

   @Override
   public final boolean hasNext() {
      return this.index < this.size;
   }

   @Override
   public final boolean hasPrevious() {
      return this.index > 0;
   }

   @Override
   public final Object next() {
      if (!this.hasNext()) {
         IllegalStateReporter.noSuchElement();
         return null;
      } else {
         // Post-increment: with size 3 and index 2, next returns elementAt(2) and leaves index at
         // 3. hasNext is then false, and previous would return elementAt(2) again.
         int current = this.index++;
         return this.elementAt(current);
      }
   }

   @Override
   public final int nextIndex() {
      return this.index;
   }

   @Override
   public final Object previous() {
      if (!this.hasPrevious()) {
         IllegalStateReporter.noSuchElement();
         return null;
      } else {
         int current = this.index - 1;
         this.index = current;
         return this.elementAt(current);
      }
   }

   @Override
   public final int previousIndex() {
      return this.index - 1;
   }

   /**
    * Changes through the iterator are rejected.
    */
   @Override
   public final void add(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void set(Object element) {
      throw new UnsupportedOperationException();
   }
}

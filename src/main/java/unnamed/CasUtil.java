package unnamed;

import sun.misc.Unsafe;

/**
 * Any other value in the field means another thread changed it first, so the swap reports failure.
 */
public abstract class CasUtil {
   // Retries the swap for as long as the field still holds the expected value, so a spurious CAS failure is not reported as a lost race.
   public static boolean compareAndSetRetry(Unsafe what, AtomicHolder where, long byteOffset, AtomicValue expected, AtomicValue value) {
      while(true) {
         if(!what.compareAndSwapObject(where, byteOffset, expected, value)) {
            if(what.getObject(where, byteOffset) == expected) {
               continue;
            }

            // The field no longer holds the expected value, so the race is truly lost.
            return false;
         }

         return true;
      }
   }
}

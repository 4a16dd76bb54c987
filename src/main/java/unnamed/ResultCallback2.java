/*
 * Declares one callback that receives an int code and a value.
 */
package unnamed;

public interface ResultCallback2 {
   void onResult(int code, Object value);
}

// Media3: Clock (small working replacement): the time source a clock is built on.
package unnamed;

public interface TimeSource {
    long elapsedRealtime();
}

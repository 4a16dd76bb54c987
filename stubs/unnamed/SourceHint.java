// Media3 source setting passed as an int (stand-in for the enum R8 unboxed): part of the plain
// stand-in for the player.
package unnamed;

public final class SourceHint {
    public final int value;

    public SourceHint(int value) {
        this.value = value;
    }
}

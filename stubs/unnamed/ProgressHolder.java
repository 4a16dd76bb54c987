// Media3 ProgressHolder (stand-in): part of the plain stand-in for the transformer; progress is a
// percentage.
package unnamed;

public final class ProgressHolder {
    public int progress;

    public ProgressHolder(int progress, int unused) {
        this.progress = progress;
    }
}

// Stands for CameraX's mutable reference holder: small working replacement.
package unnamed;

/**
 * A value that can be replaced.
 */
public final class Holder {
    public volatile Object value;

    public Holder(Object value) {
        this.value = value;
    }
}

// Stands for Media3's renderer event dispatcher: small working replacement.
package unnamed;

/**
 * Where a renderer's events go: the player's session (also named owner).
 */
public final class TaskContext {
    public final Session session;
    public final Session owner;

    public TaskContext(Session session) {
        this.session = session;
        this.owner = session;
    }
}

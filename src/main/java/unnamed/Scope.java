package unnamed;

/**
 * An enclosing scope, the parent that an IdSets belongs to.
 */
public interface Scope {
}

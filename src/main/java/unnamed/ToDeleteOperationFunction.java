/*
 * Single-argument function object that turns a RelationRow into a delete operation, with one
 * shared INSTANCE.
 */
package unnamed;

/** Function reference to toDeleteOperation of a {@link RelationRow}. */
public final class ToDeleteOperationFunction extends MemberReference implements SingleArgFunction {
  public static final ToDeleteOperationFunction INSTANCE = new ToDeleteOperationFunction(1, RelationRow.class,
      "toDeleteOperation", "toDeleteOperation()Landroid/content/ContentProviderOperation;", 0);

  public ToDeleteOperationFunction(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }

  @Override
  public final Object apply(Object o) {
    RelationRow row = (RelationRow) o;
    // The argument must be a RelationRow; its reference is passed together with "relation" to
    // deleteFor, and the result is built.
    return OperationBuilders.build(OperationBuilders.deleteFor(row.reference, "relation"));
  }
}

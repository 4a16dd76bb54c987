package unnamed;

/** A contact's "relation" data row (ContactsContract.CommonDataKinds.Relation). */
public final class RelationRow {
    /** The row's id in ContactsContract.Data. */
    public final long reference;

    public RelationRow(long reference) {
        this.reference = reference;
    }
}

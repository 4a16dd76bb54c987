/*
 * Builds ContentProviderOperations against ContactsContract.Data rows, to be applied as a batch.
 */
package unnamed;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

/** Builds ContentProvider operations on contact data rows. */
public final class OperationBuilders {
    private OperationBuilders() {
    }

    /**
     * Delete of the data row with id dataId, and only while it is of the given kind: the mime
     * subtype of the row, as in "vnd.android.cursor.item/relation".
     */
    public static ContentProviderOperation.Builder deleteFor(long dataId, String kind) {
        // The id and the full mime type are both bound as selection arguments. A row whose type
        // has changed is left alone: dataId 7 with kind "relation" selects _ID=7 and mimetype
        // vnd.android.cursor.item/relation.
        return ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                .withSelection(ContactsContract.Data._ID + "=? AND " + ContactsContract.Data.MIMETYPE + "=?",
                        new String[]{String.valueOf(dataId), "vnd.android.cursor.item/" + kind});
    }

    public static ContentProviderOperation build(ContentProviderOperation.Builder builder) {
        return builder.build();
    }
}

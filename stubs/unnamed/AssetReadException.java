// Media3: AssetDataSource's AssetDataSourceException (small working replacement).
package unnamed;

public final class AssetReadException extends SourceCloseException {
    public AssetReadException(Throwable cause, int reason) {
        super(cause, reason);
    }
}

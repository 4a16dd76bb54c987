// Media3: a data source's own DataSourceException subclass (small working replacement).
package unnamed;

public class HandleCloseException extends SourceCloseException {
    public HandleCloseException(Throwable cause, int reason) {
        super(cause, reason);
    }
}

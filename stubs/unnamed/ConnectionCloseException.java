// Media3: a data source's own DataSourceException subclass (small working replacement).
package unnamed;

public class ConnectionCloseException extends SourceCloseException {
    public ConnectionCloseException(Throwable cause, int reason) {
        super(cause, reason);
    }
}

// Media3: a data source's own DataSourceException subclass (small working replacement).
package unnamed;

public class StreamCloseException extends SourceCloseException {
    public StreamCloseException(Throwable cause, int reason) {
        super(cause, reason);
    }
}

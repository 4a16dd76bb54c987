// Media3: DataSourceException (small working replacement): a source's I/O failure with its reason code.
package unnamed;

import java.io.IOException;

public class SourceCloseException extends IOException {
    /** 2000 I/O error, 2005 file not found, 2008 position out of range. */
    public final int reason;

    public SourceCloseException(Throwable cause, int reason) {
        super(cause);
        this.reason = reason;
    }
}

// Media3: the failure to open a data source (small working replacement).
package unnamed;

import java.io.IOException;

public class SourceOpenException extends IOException {
    public SourceOpenException(String message, Throwable cause) {
        super(message, cause);
    }
}

/*
 * Stateless encoder that writes a batched request's log request list as the single logRequest
 * field.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

/** Encodes the log requests of a batched request. */
public final class LogRequestEncoder implements FieldEncoder {

  public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();

  public static final FieldName LOG_REQUEST_DESCRIPTOR =
      FieldName.of("logRequest");

  @Override
  public final void encode(Object value, Object context) throws IOException {
    // The value must be a BatchedRequestImpl and the context a FieldSink, or the casts throw
    // ClassCastException.
    BatchedRequestImpl request = (BatchedRequestImpl) value;
    FieldSink sink = (FieldSink) context;
    ArrayList logRequests = request.logRequests;
    sink.add(LOG_REQUEST_DESCRIPTOR, logRequests);
  }
}

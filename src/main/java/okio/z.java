/*
 * Source contract: read moves up to byteCount bytes into the buffer and returns the count, or -1
 * at the end.
 */
package okio;

import java.io.Closeable;
import java.io.IOException;

public interface z extends Closeable {
    long read(e sink, long byteCount) throws IOException;
}

/*
 * Sink contract: write takes byteCount bytes from the given buffer, plus a timeout.
 */
package okio;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface y extends Closeable, Flushable {
    void write(e source, long byteCount) throws IOException;

    aa timeout();
}

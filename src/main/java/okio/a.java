/*
 * Timeout that stamps System.nanoTime on enter. Exit then reports a timeout when a positive
 * timeout has elapsed since, either by throwing or by wrapping the given cause.
 */
package okio;

import java.io.IOException;
import java.io.InterruptedIOException;

public class a extends aa {
    private long a;

    public final void enter() {
        this.a = System.nanoTime();
    }

    private boolean a() {
        // A zero timeout means none, so exit never fires.
        return timeoutNanos() > 0 && System.nanoTime() - this.a > timeoutNanos();
    }

    final void exit(boolean throwOnTimeout) throws IOException {
        if (a() && throwOnTimeout) {
            throw new InterruptedIOException("timeout");
        }
    }

    final IOException exit(IOException cause) {
        return a() ? (IOException) new InterruptedIOException("timeout").initCause(cause) : cause;
    }

    public final y sink(y sink) {
        return new b(this, sink);
    }
}

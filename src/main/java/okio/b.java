/*
 * Wraps another y so that each write, flush and close runs between timeout.enter() and
 * timeout.exit. write splits the byte count into chunks and enters and exits the timeout once per
 * chunk. An IOException from the wrapped y is passed to exit(ioException), and whatever that
 * returns is thrown.
 */
package okio;

import java.io.IOException;

class b implements y {
    final a timeout;
    final y sink;

    b(a timeout, y sink) {
        this.timeout = timeout;
        this.sink = sink;
    }

    @Override
    public void write(e source, long byteCount) throws IOException {
        ac.a(source.b, 0, byteCount);
        while (byteCount > 0) {
            long toWrite = 0;
            v s = source.a;
            // Walks from source.a through f, adding each node's c minus b, until the sum reaches
            // 65536 or covers byteCount. For example, nodes whose c minus b is 8192 with byteCount
            // 100000 stop after eight nodes at 65536, and the next round takes 34464.
            while (toWrite < 65536) {
                toWrite += s.c - s.b;
                if (toWrite >= byteCount) {
                    toWrite = byteCount;
                    break;
                }
                s = s.f;
            }
            this.timeout.enter();
            try {
                try {
                    this.sink.write(source, toWrite);
                } catch (IOException ioException) {
                    throw this.timeout.exit(ioException);
                }
            } catch (Throwable th) {
                this.timeout.exit(false);
                throw th;
            }
            byteCount -= toWrite;
            this.timeout.exit(true);
        }
    }

    @Override
    public void flush() throws IOException {
        this.timeout.enter();
        try {
            try {
                this.sink.flush();
            } catch (IOException ioException) {
                throw this.timeout.exit(ioException);
            }
        } catch (Throwable th) {
            this.timeout.exit(false);
            throw th;
        }
        this.timeout.exit(true);
    }

    @Override
    public void close() throws IOException {
        this.timeout.enter();
        try {
            try {
                this.sink.close();
            } catch (IOException ioException) {
                throw this.timeout.exit(ioException);
            }
        } catch (Throwable th) {
            this.timeout.exit(false);
            throw th;
        }
        this.timeout.exit(true);
    }

    @Override
    public aa timeout() {
        return this.timeout;
    }

    @Override
    public String toString() {
        return "AsyncTimeout.sink(" + this.sink + ")";
    }
}

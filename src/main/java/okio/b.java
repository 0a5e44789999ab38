package okio;

import java.io.IOException;

class b implements y {
    final a b;
    final y a;

    b(a timeout, y sink) {
        this.b = timeout;
        this.a = sink;
    }

    @Override
    public void write(e source, long byteCount) throws IOException {
        ac.a(source.b, 0, byteCount);
        while (byteCount > 0) {
            long toWrite = 0;
            v s = source.a;
            while (toWrite < 65536) {
                toWrite += s.c - s.b;
                if (toWrite >= byteCount) {
                    toWrite = byteCount;
                    break;
                }
                s = s.f;
            }
            this.b.enter();
            try {
                try {
                    this.a.write(source, toWrite);
                } catch (IOException ioException) {
                    throw this.b.exit(ioException);
                }
            } catch (Throwable th) {
                this.b.exit(false);
                throw th;
            }
            byteCount -= toWrite;
            this.b.exit(true);
        }
    }

    @Override
    public void flush() throws IOException {
        this.b.enter();
        try {
            try {
                this.a.flush();
            } catch (IOException ioException) {
                throw this.b.exit(ioException);
            }
        } catch (Throwable th) {
            this.b.exit(false);
            throw th;
        }
        this.b.exit(true);
    }

    @Override
    public void close() throws IOException {
        this.b.enter();
        try {
            try {
                this.a.close();
            } catch (IOException ioException) {
                throw this.b.exit(ioException);
            }
        } catch (Throwable th) {
            this.b.exit(false);
            throw th;
        }
        this.b.exit(true);
    }

    @Override
    public aa timeout() {
        return this.b;
    }

    @Override
    public String toString() {
        return "AsyncTimeout.sink(" + this.a + ")";
    }
}

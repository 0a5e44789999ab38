/*
 * Buffered sink over b: every write lands in buffer a, then u() hands only complete segments on
 * and keeps a partly filled tail for later. flush and close push everything. close runs once and
 * closes b even when the last write failed.
 */
package okio;

import java.io.IOException;

final class t implements g {
    final e a = new e();
    final y b;
    boolean c;

    t(y sink) {
        this.b = sink;
    }

    @Override
    public e b() {
        return this.a;
    }

    @Override
    public void write(e source, long byteCount) throws IOException {
        c(source.f(byteCount));
    }

    @Override
    public long a(z source) throws IOException {
        long total = 0;
        // Reads up to 8192 bytes at a time and emits after each read until -1, returning the
        // total.
        for (long n; (n = source.read(this.a, 8192)) != -1; u()) {
            total += n;
        }
        return total;
    }

    @Override
    public g b(String string) throws IOException {
        // Encoded as UTF-8, so é becomes two bytes.
        return c(string.getBytes("UTF-8"));
    }

    @Override
    public g b(ByteString byteString) throws IOException {
        return c(byteString.toByteArray());
    }

    @Override
    public g c(byte[] source) throws IOException {
        return c(source, 0, source.length);
    }

    @Override
    public g c(byte[] source, int offset, int byteCount) throws IOException {
        this.a.a(source, offset, byteCount);
        return u();
    }

    @Override
    public g g(int value) throws IOException {
        return c(new byte[]{(byte) value});
    }

    /**
     * Big-endian: 0x0102 gives byte 1, then byte 2.
     */
    @Override
    public g h(int value) throws IOException {
        return c(new byte[]{(byte) (value >>> 8), (byte) value});
    }

    @Override
    public g i(int value) throws IOException {
        return c(new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value});
    }

    @Override
    public g k(long value) throws IOException {
        // Decimal text: -45 becomes the three characters -45.
        return b(Long.toString(value));
    }

    @Override
    public g l(long value) throws IOException {
        // Hex of the two's complement: -1 becomes sixteen f characters.
        return b(Long.toHexString(value));
    }

    @Override
    public g u() throws IOException {
        long count = this.a.b;
        // Example: after 8200 bytes are written the tail holds 8, so 8192 bytes go on and 8 stay;
        // a full tail (c = 8192) sends everything.
        if (count > 0 && this.a.a.g.c < 8192) {
            count -= this.a.a.g.c - this.a.a.g.b;
        }
        if (count > 0) {
            this.b.write(this.a, count);
        }
        return this;
    }

    @Override
    public void flush() throws IOException {
        if (this.a.b > 0) {
            this.b.write(this.a, this.a.b);
        }
        this.b.flush();
    }

    @Override
    public void close() throws IOException {
        if (this.c) {
            return;
        }
        // The first failure is kept and rethrown after b is closed; c is set before the rethrow,
        // so a repeat close does nothing.
        Throwable thrown = null;
        try {
            if (this.a.b > 0) {
                this.b.write(this.a, this.a.b);
            }
        } catch (Throwable error) {
            thrown = error;
        }
        try {
            this.b.close();
        } catch (Throwable error) {
            if (thrown == null) {
                thrown = error;
            }
        }
        this.c = true;
        if (thrown != null) {
            ac.a(thrown);
        }
    }

    @Override
    public aa timeout() {
        return this.b.timeout();
    }
}

package okio;

import static org.junit.Assert.*;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import org.junit.Test;

public class OkioTest {
    final e got = new e();
    boolean closed;
    final y sink = new y() {
        public void write(e source, long byteCount) {
            got.a(source.f(byteCount), 0, (int) byteCount);
        }

        public void flush() { }

        public aa timeout() { return null; }

        public void close() { closed = true; }
    };

    @Test
    public void bufferedSinkWritesEachKindAndHandsOnCompleteSegments() throws Exception {
        g out = o.a(sink);
        out.c(new byte[8200]);
        assertEquals(8192, got.b);
        out.b("é").b(ByteString.of((byte) 'x')).g('!').h(0x0102).i(0x03040506).k(-45).l(-1);
        assertEquals(1, out.a(new z() {
            int left = 1;

            public long read(e buffer, long byteCount) {
                buffer.a(new byte[]{'s'}, 0, left);
                return left-- > 0 ? 1 : -1;
            }

            public void close() { }
        }));
        out.close();
        assertTrue(closed);
        assertEquals("\u00c3\u00a9x!\u0001\u0002\u0003\u0004\u0005\u0006-45ffffffffffffffffs",
                new String(got.f(got.b), "ISO-8859-1").substring(8200));
    }

    @Test
    public void deflaterSinkInflatesBackAfterFlushAndClose() throws Exception {
        i deflater = new i(sink, new Deflater());
        o.a(deflater).c(new byte[100]).flush();
        Inflater inflater = new Inflater();
        inflater.setInput(got.f(got.b));
        assertEquals(100, inflater.inflate(new byte[200]));
        deflater.close();
        inflater.setInput(got.f(got.b));
        inflater.inflate(new byte[200]);
        assertTrue(inflater.finished() && closed);
    }

    @Test
    public void asyncTimeoutSinkPassesBytesAndTimesOut() throws Exception {
        a timeout = new a();
        y wrapped = timeout.sink(sink);
        o.a(wrapped).c(new byte[70000]).flush();
        assertEquals(70000, got.b);
        timeout.timeout(1, TimeUnit.NANOSECONDS);
        try {
            wrapped.close();
            fail();
        } catch (InterruptedIOException expected) {
            assertEquals("timeout", expected.getMessage());
        }
    }
}

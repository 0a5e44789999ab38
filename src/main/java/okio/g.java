/*
 * Interface extending y. Most of its methods take bytes, strings, ByteStrings or numbers and
 * return g, so calls can be chained. b() returns an e, and a(z) returns a long.
 */
package okio;

import java.io.IOException;

public interface g extends y {
    long a(z source) throws IOException;

    e b();

    g b(String string) throws IOException;

    g b(ByteString byteString) throws IOException;

    g c(byte[] source) throws IOException;

    g c(byte[] source, int offset, int byteCount) throws IOException;

    @Override
    void flush() throws IOException;

    g g(int value) throws IOException;

    g h(int value) throws IOException;

    g i(int value) throws IOException;

    g k(long value) throws IOException;

    g l(long value) throws IOException;

    g u() throws IOException;
}

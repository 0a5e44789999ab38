/*
 * Compresses bytes with a java.util.zip.Deflater and writes the output into a g. write feeds the
 * deflater from the node at source.a, one node at a time. After each feed, a drains the deflated
 * output into the g's e. flush drains with SYNC_FLUSH before flushing the g, and close finishes
 * and ends the deflater, then closes the g.
 */
package okio;

import java.io.IOException;
import java.util.zip.Deflater;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

public final class i implements y {
    private boolean c;
    private final g a;
    private final Deflater b;

    /**
     * The public constructor wraps a plain y with o.a, so the deflater always writes into a g.
     */
    public i(y sink, Deflater deflater) {
        this(o.a(sink), deflater);
    }

    i(g sink, Deflater deflater) {
        if (sink == null) {
            throw new IllegalArgumentException("source == null");
        } else if (deflater == null) {
            throw new IllegalArgumentException("inflater == null");
        } else {
            this.a = sink;
            this.b = deflater;
        }
    }

    @Override
    public void write(e source, long byteCount) throws IOException {
        ac.a(source.b, 0, byteCount);
        while (byteCount > 0) {
            v head = source.a;
            // Each pass gives the deflater at most the current node's c minus b bytes. For
            // byteCount 100 and a node with 40 such bytes, this pass takes 40 and the following
            // node supplies the rest.
            int toDeflate = (int) Math.min(byteCount, head.c - head.b);
            this.b.setInput(head.a, head.b, toDeflate);
            a(false);
            // The source and node counters move by the amount given to setInput only after
            // a(false) has returned, which happens only once needsInput() is true.
            source.b -= toDeflate;
            head.b += toDeflate;
            // A node whose b has reached c is unlinked by setting source.a to head.a() and is
            // passed to w.a.
            if (head.b == head.c) {
                source.a = head.a();
                w.a(head);
            }
            byteCount -= toDeflate;
        }
    }

    @IgnoreJRERequirement
    private void a(boolean syncFlush) throws IOException {
        e buffer = this.a.b();
        while (true) {
            int deflated;
            // Deflate writes into the node from buffer.e(1), starting at its c and adding at most
            // 8192 minus c bytes.
            v s = buffer.e(1);
            if (syncFlush) {
                deflated = this.b.deflate(s.a, s.c, 8192 - s.c, Deflater.SYNC_FLUSH);
            } else {
                deflated = this.b.deflate(s.a, s.c, 8192 - s.c);
            }
            // Each productive call advances the node's c and the buffer's b, then calls u() on the
            // g. The loop returns only when deflate produced nothing and needsInput() is true; if
            // it produced nothing but still holds input, deflate is called again.
            if (deflated > 0) {
                s.c += deflated;
                buffer.b += deflated;
                this.a.u();
            } else if (this.b.needsInput()) {
                // A node that received no output is taken off buffer.a and passed to w.a.
                if (s.b == s.c) {
                    buffer.a = s.a();
                    w.a(s);
                }
                return;
            }
        }
    }

    @Override
    public void flush() throws IOException {
        a(true);
        this.a.flush();
    }

    /**
     * finish() tells the deflater that no more input follows, and a(false) then drains the
     * remaining output.
     */
    void a() throws IOException {
        this.b.finish();
        a(false);
    }

    @Override
    public void close() throws IOException {
        // c stops a second close from repeating the work. All three steps run even when an earlier
        // one fails. Only the first throwable is kept, and it is passed to ac.a after c has been
        // set.
        if (!this.c) {
            Throwable thrown = null;
            try {
                a();
            } catch (Throwable error) {
                thrown = error;
            }
            try {
                this.b.end();
            } catch (Throwable error) {
                if (thrown == null) {
                    thrown = error;
                }
            }
            try {
                this.a.close();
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
    }

    @Override
    public aa timeout() {
        return this.a.timeout();
    }

    @Override
    public String toString() {
        return "DeflaterSink(" + this.a + ")";
    }
}

/*
 * Byte buffer kept as a circular doubly linked list of v segments, with a as the head and b as the
 * total size. Writes fill the tail and reads drain the head. Drained segments go back to the pool
 * in w.
 */
package okio;

public final class e {
    v a;
    long b;

    v e(int minimumCapacity) {
        if (this.a == null) {
            this.a = w.a();
            return this.a.f = this.a.g = this.a;
        }
        v tail = this.a.g;
        // Example: a tail at c = 8000 that needs 200 more bytes would pass 8192, so a pooled
        // segment is linked after it.
        return tail.c + minimumCapacity > 8192 ? tail.a(w.a()) : tail;
    }

    void a(byte[] source, int offset, int byteCount) {
        while (byteCount > 0) {
            v tail = e(1);
            int n = Math.min(byteCount, 8192 - tail.c);
            System.arraycopy(source, offset, tail.a, tail.c, n);
            tail.c += n;
            this.b += n;
            offset += n;
            byteCount -= n;
        }
    }

    byte[] f(long byteCount) {
        ac.a(this.b, 0, byteCount);
        byte[] result = new byte[(int) byteCount];
        for (int offset = 0; offset < result.length; ) {
            v head = this.a;
            int n = Math.min(result.length - offset, head.c - head.b);
            System.arraycopy(head.a, head.b, result, offset, n);
            head.b += n;
            this.b -= n;
            offset += n;
            // A drained head is unlinked, its successor becomes the head (null when it was alone),
            // and the segment returns to the pool.
            if (head.b == head.c) {
                this.a = head.a();
                w.a(head);
            }
        }
        return result;
    }
}

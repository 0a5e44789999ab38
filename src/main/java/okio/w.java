/*
 * Synchronized segment pool kept as a singly linked list through f, with b counting the pooled
 * bytes.
 */
package okio;

final class w {
    static v a;
    static long b;

    static synchronized v a() {
        if (a == null) {
            return new v();
        }
        v result = a;
        a = result.f;
        result.f = null;
        b -= 8192;
        return result;
    }

    static synchronized void a(v segment) {
        // Capped at 65536 bytes, which is eight segments; any extra segment is dropped.
        if (b + 8192 > 65536) {
            return;
        }
        b += 8192;
        segment.f = a;
        segment.b = segment.c = 0;
        a = segment;
    }
}

/*
 * Bounds check and unchecked rethrow helpers.
 */
package okio;

final class ac {
    static void a(long size, long offset, long byteCount) {
        // One or-test catches either value being negative, and size - offset avoids the overflow
        // that offset + byteCount could hit.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException();
        }
    }

    static void a(Throwable t) {
        // T is inferred as RuntimeException, so checked throwables escape without a throws clause.
        ac.<RuntimeException>b(t);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void b(Throwable t) throws T {
        throw (T) t;
    }
}

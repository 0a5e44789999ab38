/*
 * Wraps any y sink in the buffered t sink.
 */
package okio;

public final class o {
    public static g a(y sink) {
        return new t(sink);
    }
}

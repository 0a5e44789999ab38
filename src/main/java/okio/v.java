/*
 * Segment of 8192 bytes whose unread data lies between b and c, with f and g linking the next and
 * previous segments. a() unlinks this segment and returns its successor, or null when it was
 * alone. a(v) inserts a segment after this one.
 */
package okio;

final class v {
    final byte[] a = new byte[8192];
    int b;
    int c;
    v f;
    v g;

    v a() {
        v next = this.f != this ? this.f : null;
        this.g.f = this.f;
        this.f.g = this.g;
        this.f = null;
        this.g = null;
        return next;
    }

    v a(v segment) {
        segment.g = this;
        segment.f = this.f;
        this.f.g = segment;
        this.f = segment;
        return segment;
    }
}

package e.b.a.d;

/*
 * Stand-in for the media engine the call engine drives (rooms, users, camera, microphone,
 * renderer): no native library is in the project, so it keeps the values handed to it, joins a
 * room of one (no remote users) and does no media work.
 */

/** A camera frame: a buffer or a texture, with its size, stride, time and transform. */
public class u {
    public enum a {
        BUFFER, TEXTURE
    }

    private a type = a.BUFFER;
    private byte[] data;
    private int texture;
    private long timestamp;
    private int stride;
    private int height;
    private int width;
    private float[] transform;

    public a a() {
        return type;
    }

    public byte[] b() {
        return data;
    }

    public int c() {
        return height;
    }

    public int d() {
        return stride;
    }

    public int e() {
        return texture;
    }

    public long f() {
        return timestamp;
    }

    public float[] g() {
        return transform;
    }

    public int h() {
        return width;
    }

    public void i(byte[] data) {
        this.data = data;
        type = a.BUFFER;
    }

    public void j(int height) {
        this.height = height;
    }

    public void k(int stride) {
        this.stride = stride;
    }

    public void l(int texture) {
        this.texture = texture;
        type = a.TEXTURE;
    }

    public void n(long timestamp) {
        this.timestamp = timestamp;
    }

    public void p(int width) {
        this.width = width;
    }
}

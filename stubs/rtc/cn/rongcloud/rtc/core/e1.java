package cn.rongcloud.rtc.core;

/*
 * Stand-in for the native media engine and the device camera (no native library is in the
 * project): it keeps the values handed to it and does no media work.
 */

import android.graphics.Matrix;

/** Texture buffer. */
public class e1 implements j1.c_2 {
    private final int width;
    private final int height;
    private int textureId;
    private j1.c_2.a type = j1.c_2.a.OES;
    private float[] transform = new float[16];
    private Matrix matrix = new Matrix();
    private int rotation;

    public e1(int width, int height, int textureId) {
        this.width = width;
        this.height = height;
        this.textureId = textureId;
        android.opengl.Matrix.setIdentityM(transform, 0);
    }

    public int h() {
        return width;
    }

    public int d() {
        return height;
    }

    /** Texture id. */
    public int b() {
        return textureId;
    }

    /** Transform matrix. */
    public float[] r() {
        return transform;
    }

    public void t(Matrix matrix) {
        this.matrix = matrix;
    }

    public void u(j1.c_2.a type) {
        this.type = type;
    }

    public void s(int rotation) {
        this.rotation = rotation;
    }
}

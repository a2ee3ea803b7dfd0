package com.elbelix.xiu.wallpaper.parallax;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * One textured layer of a parallax wallpaper: a unit quad carrying the layer image and, when
 * given, a mask whose red channel is the layer's alpha. Built on the GL thread; the bitmaps are
 * uploaded in the constructor, so the caller may recycle them afterwards.
 */
public class Sprite {
    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n"
            + "attribute vec4 aPosition;\n"
            + "attribute vec2 aTexCoord;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "  gl_Position = uMVPMatrix * aPosition;\n"
            + "  vTexCoord = aTexCoord;\n"
            + "}\n";
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "uniform sampler2D uTexture;\n"
            + "uniform sampler2D uMask;\n"
            + "uniform float uUseMask;\n"
            + "uniform vec2 uShift;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "  vec4 color = texture2D(uTexture, vTexCoord + uShift);\n"
            + "  if (uUseMask > 0.5) {\n"
            + "    color.a = color.a * texture2D(uMask, vTexCoord).r;\n"
            + "  }\n"
            + "  gl_FragColor = color;\n"
            + "}\n";
    private static final float[] QUAD = {
            // x, y, z, u, v
            -1f, 1f, 0f, 1f, 0f,
            -1f, -1f, 0f, 1f, 1f,
            1f, 1f, 0f, 0f, 0f,
            1f, -1f, 0f, 0f, 1f};

    public final int wallpaperId;
    public float offsetX;
    public float offsetY;
    public float scaleX;
    public float scaleY;
    /** true once the layer image is on the GPU */
    public boolean ready;
    private final int maskMode;
    private final boolean newShader;
    private final int specialFx;
    private int program;
    private int textureId;
    private int maskTextureId;
    private FloatBuffer vertices;

    public Sprite(int wallpaperId, float offsetX, float offsetY, float scaleX, float scaleY, Bitmap bitmap, Bitmap mask, int maskMode) {
        this(wallpaperId, offsetX, offsetY, scaleX, scaleY, bitmap, mask, maskMode, false, 0);
    }

    public Sprite(int wallpaperId, float offsetX, float offsetY, float scaleX, float scaleY, Bitmap bitmap, Bitmap mask, int maskMode, boolean newShader, int specialFx) {
        this.wallpaperId = wallpaperId;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.maskMode = maskMode;
        this.newShader = newShader;
        this.specialFx = specialFx;
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        this.vertices = ByteBuffer.allocateDirect(QUAD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.vertices.put(QUAD).position(0);
        this.program = buildProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        this.textureId = uploadTexture(bitmap);
        if (mask != null && !mask.isRecycled()) {
            this.maskTextureId = uploadTexture(mask);
        }
        this.ready = this.program != 0 && this.textureId != 0;
    }

    /**
     * Draws the quad with the given blend (0 normal, 1 additive, 2 screen). With the new shader the
     * image itself slides a little against the device tilt (yaw, pitch in degrees).
     */
    public void draw(float[] mvpMatrix, int blendMode, float yaw, float pitch) {
        if (!this.ready) {
            return;
        }
        GLES20.glUseProgram(this.program);
        GLES20.glEnable(GLES20.GL_BLEND);
        if (blendMode == 1) {
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
        } else if (blendMode == 2) {
            GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_COLOR);
        } else {
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        }
        int position = GLES20.glGetAttribLocation(this.program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(this.program, "aTexCoord");
        this.vertices.position(0);
        GLES20.glVertexAttribPointer(position, 3, GLES20.GL_FLOAT, false, 20, this.vertices);
        GLES20.glEnableVertexAttribArray(position);
        this.vertices.position(3);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 20, this.vertices);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(this.program, "uMVPMatrix"), 1, false, mvpMatrix, 0);
        float shiftX = this.newShader ? yaw / 3000f : 0f;
        float shiftY = this.newShader ? pitch / 3000f : 0f;
        GLES20.glUniform2f(GLES20.glGetUniformLocation(this.program, "uShift"), shiftX, shiftY);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureId);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(this.program, "uTexture"), 0);
        boolean useMask = this.maskTextureId != 0 && this.maskMode > 0;
        if (useMask) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.maskTextureId);
            GLES20.glUniform1i(GLES20.glGetUniformLocation(this.program, "uMask"), 1);
        }
        GLES20.glUniform1f(GLES20.glGetUniformLocation(this.program, "uUseMask"), useMask ? 1f : 0f);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
    }

    /**
     * Frees the textures and program; the sprite draws nothing afterwards.
     */
    public void release(GL10 gl) {
        this.ready = false;
        int[] textures = {this.textureId, this.maskTextureId};
        GLES20.glDeleteTextures(2, textures, 0);
        if (this.program != 0) {
            GLES20.glDeleteProgram(this.program);
        }
        this.textureId = 0;
        this.maskTextureId = 0;
        this.program = 0;
    }

    static int uploadTexture(Bitmap bitmap) {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        if (ids[0] == 0) {
            return 0;
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        return ids[0];
    }

    /**
     * Compiles and links a vertex and fragment shader; 0 when either fails.
     */
    public static int buildProgram(String vertexSource, String fragmentSource) {
        int vertex = compileShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragment = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (vertex == 0 || fragment == 0) {
            GLES20.glDeleteShader(vertex);
            GLES20.glDeleteShader(fragment);
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] == 0) {
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    private static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        if (shader == 0) {
            return 0;
        }
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }
}

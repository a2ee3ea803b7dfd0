package com.elbelix.xiu.wallpaper;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.view.Surface;

import com.elbelix.xiu.wallpaper.parallax.Sprite;
import com.tencent.rtmp.TXVodPlayer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the frames of a video player onto the wallpaper's GL surface. The player decodes into a
 * SurfaceTexture bound to an external OES texture; each frame is drawn as a full-screen quad,
 * scaled so the video covers the surface (centre crop) and turned by the video's rotation.
 * Subclasses give the shaders for their GLES version.
 */
public abstract class VideoRenderer implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {
    private static final float[] QUAD = {
            -1f, -1f, 0f, 0f,
            1f, -1f, 1f, 0f,
            -1f, 1f, 0f, 1f,
            1f, 1f, 1f, 1f};

    private final FloatBuffer vertices;
    private final float[] mvpMatrix = new float[16];
    private final float[] textureMatrix = new float[16];
    private int program;
    private int textureId;
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    private TXVodPlayer player;
    private int surfaceWidth;
    private int surfaceHeight;
    private int videoWidth;
    private int videoHeight;
    private int videoRotation;
    private volatile boolean frameAvailable;

    protected VideoRenderer() {
        this.vertices = ByteBuffer.allocateDirect(QUAD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.vertices.put(QUAD).position(0);
        Matrix.setIdentityM(this.mvpMatrix, 0);
        Matrix.setIdentityM(this.textureMatrix, 0);
    }

    /** vertex shader with attributes aPosition, aTexCoord and uniforms uMVPMatrix, uSTMatrix */
    protected abstract String vertexShader();

    /** fragment shader sampling the external texture uTexture */
    protected abstract String fragmentShader();

    public void setSurfaceSize(int width, int height) {
        this.surfaceWidth = width;
        this.surfaceHeight = height;
        updateMatrix();
    }

    /**
     * Size of the displayed frame and its remaining rotation in degrees.
     */
    public void setVideoInfo(int width, int height, int rotation) {
        this.videoWidth = width;
        this.videoHeight = height;
        this.videoRotation = rotation;
        updateMatrix();
    }

    /**
     * Hands the player the renderer's surface, now or as soon as the GL surface exists.
     */
    public void setPlayer(TXVodPlayer player) {
        this.player = player;
        if (player != null && this.surface != null) {
            player.setSurface(this.surface);
        }
    }

    private void updateMatrix() {
        Matrix.setIdentityM(this.mvpMatrix, 0);
        if (this.videoRotation != 0) {
            Matrix.rotateM(this.mvpMatrix, 0, -this.videoRotation, 0f, 0f, 1f);
        }
        if (this.surfaceWidth <= 0 || this.surfaceHeight <= 0 || this.videoWidth <= 0 || this.videoHeight <= 0) {
            return;
        }
        boolean quarterTurn = this.videoRotation == 90 || this.videoRotation == 270;
        float videoAspect = quarterTurn ? (float) this.videoHeight / this.videoWidth : (float) this.videoWidth / this.videoHeight;
        float surfaceAspect = (float) this.surfaceWidth / this.surfaceHeight;
        float[] scale = new float[16];
        Matrix.setIdentityM(scale, 0);
        if (videoAspect > surfaceAspect) {
            Matrix.scaleM(scale, 0, videoAspect / surfaceAspect, 1f, 1f);
        } else {
            Matrix.scaleM(scale, 0, 1f, surfaceAspect / videoAspect, 1f);
        }
        float[] result = new float[16];
        Matrix.multiplyMM(result, 0, scale, 0, this.mvpMatrix, 0);
        System.arraycopy(result, 0, this.mvpMatrix, 0, 16);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        this.program = Sprite.buildProgram(vertexShader(), fragmentShader());
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        this.textureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, this.textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        if (this.surface != null) {
            this.surface.release();
        }
        if (this.surfaceTexture != null) {
            this.surfaceTexture.release();
        }
        this.surfaceTexture = new SurfaceTexture(this.textureId);
        this.surfaceTexture.setOnFrameAvailableListener(this);
        this.surface = new Surface(this.surfaceTexture);
        if (this.player != null) {
            this.player.setSurface(this.surface);
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        setSurfaceSize(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (this.frameAvailable && this.surfaceTexture != null) {
            this.frameAvailable = false;
            this.surfaceTexture.updateTexImage();
            this.surfaceTexture.getTransformMatrix(this.textureMatrix);
        }
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (this.program == 0) {
            return;
        }
        GLES20.glUseProgram(this.program);
        int position = GLES20.glGetAttribLocation(this.program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(this.program, "aTexCoord");
        this.vertices.position(0);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, this.vertices);
        GLES20.glEnableVertexAttribArray(position);
        this.vertices.position(2);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 16, this.vertices);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(this.program, "uMVPMatrix"), 1, false, this.mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(this.program, "uSTMatrix"), 1, false, this.textureMatrix, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, this.textureId);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(this.program, "uTexture"), 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        this.frameAvailable = true;
    }
}

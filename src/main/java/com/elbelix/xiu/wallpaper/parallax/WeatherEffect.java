package com.elbelix.xiu.wallpaper.parallax;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

/**
 * Particle layer drawn over a wallpaper layer: rain, slow rain, bubbles, dust or falling stars.
 * Particles live in the quad's space (-1..1) and are drawn as round GL points. layer makes the
 * particles of farther layers smaller and slower (1 = front).
 */
public class WeatherEffect {
    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n"
            + "uniform float uPointSize;\n"
            + "attribute vec4 aPosition;\n"
            + "void main() {\n"
            + "  gl_Position = uMVPMatrix * aPosition;\n"
            + "  gl_PointSize = uPointSize;\n"
            + "}\n";
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "uniform vec4 uColor;\n"
            + "void main() {\n"
            + "  vec2 d = gl_PointCoord - vec2(0.5);\n"
            + "  float a = 1.0 - smoothstep(0.3, 0.5, length(d));\n"
            + "  gl_FragColor = vec4(uColor.rgb, uColor.a * a);\n"
            + "}\n";
    private static final int MAX_PARTICLES = 400;

    protected final WeatherState state;
    protected final int layer;
    protected final Random random;
    private final float[] positions = new float[MAX_PARTICLES * 3];
    private final float[] velocities = new float[MAX_PARTICLES * 2];
    private int count;
    private final FloatBuffer buffer;
    private int program;
    private int surfaceHeight = 1920;
    private long lastDrawTime;

    public WeatherEffect(Context context, long seed, int layer, WeatherState state) {
        this.state = state;
        this.layer = Math.max(1, layer);
        this.random = new Random(seed);
        this.buffer = ByteBuffer.allocateDirect(MAX_PARTICLES * 3 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.program = Sprite.buildProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        addParticles(seed, initialCount());
    }

    protected int initialCount() {
        switch (this.state) {
            case NORMAL_RAIN:
                return 150;
            case SLOW_MOTION_RAIN:
                return 80;
            case BUBBLES:
                return 30;
            case DUST:
                return 60;
            default:
                // falling stars only appear when addParticles is called
                return 0;
        }
    }

    /**
     * Adds up to n new particles at random places; the total stays at most 400.
     */
    public void addParticles(long seed, int n) {
        for (int i = 0; i < n && this.count < MAX_PARTICLES; i++) {
            spawn(this.count, true);
            this.count++;
        }
    }

    private void spawn(int index, boolean anywhere) {
        float x = this.random.nextFloat() * 2f - 1f;
        float y = anywhere ? this.random.nextFloat() * 2f - 1f : 1.1f;
        float depth = 1f / this.layer;
        float vx = 0f;
        float vy;
        switch (this.state) {
            case BUBBLES:
                y = anywhere ? y : -1.1f;
                vy = 0.15f + this.random.nextFloat() * 0.2f;
                vx = (this.random.nextFloat() - 0.5f) * 0.05f;
                break;
            case DUST:
                vy = (this.random.nextFloat() - 0.5f) * 0.04f;
                vx = (this.random.nextFloat() - 0.5f) * 0.04f;
                break;
            case FALLING_STARS:
                vy = -(0.6f + this.random.nextFloat() * 0.6f);
                vx = -0.5f * -vy;
                break;
            case SLOW_MOTION_RAIN:
                vy = -(0.3f + this.random.nextFloat() * 0.2f);
                break;
            default:
                vy = -(1.5f + this.random.nextFloat() * 1.0f);
                break;
        }
        this.positions[index * 3] = x;
        this.positions[index * 3 + 1] = y;
        this.positions[index * 3 + 2] = 0f;
        this.velocities[index * 2] = vx * depth;
        this.velocities[index * 2 + 1] = vy * depth;
    }

    public void onSurfaceChanged(GL10 gl, int width, int height) {
        if (height > 0) {
            this.surfaceHeight = height;
        }
    }

    /**
     * Moves the particles by the time since the last frame (scaled by speed / 5) and draws them.
     * Particles that leave the quad come back at the opposite edge; falling stars are dropped.
     */
    public void draw(float[] mvpMatrix, float speed) {
        long now = System.nanoTime();
        float seconds = this.lastDrawTime == 0 ? 0f : Math.min(0.1f, (now - this.lastDrawTime) / 1.0E9f);
        this.lastDrawTime = now;
        float factor = seconds * Math.max(0.1f, speed / 5f);
        for (int i = 0; i < this.count; i++) {
            this.positions[i * 3] += this.velocities[i * 2] * factor;
            this.positions[i * 3 + 1] += this.velocities[i * 2 + 1] * factor;
            float x = this.positions[i * 3];
            float y = this.positions[i * 3 + 1];
            if (x < -1.2f || x > 1.2f || y < -1.2f || y > 1.2f) {
                if (this.state == WeatherState.FALLING_STARS) {
                    removeParticle(i);
                    i--;
                } else {
                    spawn(i, false);
                }
            }
        }
        if (this.count == 0 || this.program == 0) {
            return;
        }
        this.buffer.position(0);
        this.buffer.put(this.positions, 0, this.count * 3).position(0);
        GLES20.glUseProgram(this.program);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
        int position = GLES20.glGetAttribLocation(this.program, "aPosition");
        GLES20.glVertexAttribPointer(position, 3, GLES20.GL_FLOAT, false, 12, this.buffer);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(this.program, "uMVPMatrix"), 1, false, mvpMatrix, 0);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(this.program, "uPointSize"), pointSize());
        float[] color = color();
        GLES20.glUniform4f(GLES20.glGetUniformLocation(this.program, "uColor"), color[0], color[1], color[2], color[3]);
        GLES20.glDrawArrays(GLES20.GL_POINTS, 0, this.count);
        GLES20.glDisableVertexAttribArray(position);
    }

    private void removeParticle(int index) {
        int last = this.count - 1;
        System.arraycopy(this.positions, last * 3, this.positions, index * 3, 3);
        System.arraycopy(this.velocities, last * 2, this.velocities, index * 2, 2);
        this.count = last;
    }

    protected float pointSize() {
        float base = this.surfaceHeight / 400f;
        switch (this.state) {
            case BUBBLES:
                return base * 6f / this.layer;
            case FALLING_STARS:
                return base * 2f;
            default:
                return base * 1.5f / (this.layer > 2 ? 2 : 1);
        }
    }

    protected float[] color() {
        switch (this.state) {
            case BUBBLES:
                return new float[]{0.8f, 0.9f, 1f, 0.35f};
            case DUST:
                return new float[]{1f, 0.85f, 0.6f, 0.5f};
            case FALLING_STARS:
                return new float[]{1f, 1f, 0.9f, 0.9f};
            default:
                return new float[]{0.75f, 0.8f, 0.9f, 0.45f};
        }
    }

    int getCount() {
        return this.count;
    }
}

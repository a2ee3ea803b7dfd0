package com.elbelix.xiu.wallpaper;

import android.content.Context;

/**
 * VideoRenderer with GLSL ES 1.00 shaders, for GLES 2.0 devices.
 */
public class GLES2Renderer extends VideoRenderer {

    public GLES2Renderer(Context context) {
        super();
    }

    @Override
    protected String vertexShader() {
        return "uniform mat4 uMVPMatrix;\n"
                + "uniform mat4 uSTMatrix;\n"
                + "attribute vec4 aPosition;\n"
                + "attribute vec4 aTexCoord;\n"
                + "varying vec2 vTexCoord;\n"
                + "void main() {\n"
                + "  gl_Position = uMVPMatrix * aPosition;\n"
                + "  vTexCoord = (uSTMatrix * aTexCoord).xy;\n"
                + "}\n";
    }

    @Override
    protected String fragmentShader() {
        return "#extension GL_OES_EGL_image_external : require\n"
                + "precision mediump float;\n"
                + "uniform samplerExternalOES uTexture;\n"
                + "varying vec2 vTexCoord;\n"
                + "void main() {\n"
                + "  gl_FragColor = texture2D(uTexture, vTexCoord);\n"
                + "}\n";
    }
}

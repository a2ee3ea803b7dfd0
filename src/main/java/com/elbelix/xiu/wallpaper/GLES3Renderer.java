package com.elbelix.xiu.wallpaper;

import android.content.Context;

/**
 * VideoRenderer with GLSL ES 3.00 shaders, for GLES 3.0 devices.
 */
public class GLES3Renderer extends VideoRenderer {

    public GLES3Renderer(Context context) {
        super();
    }

    @Override
    protected String vertexShader() {
        return "#version 300 es\n"
                + "uniform mat4 uMVPMatrix;\n"
                + "uniform mat4 uSTMatrix;\n"
                + "in vec4 aPosition;\n"
                + "in vec4 aTexCoord;\n"
                + "out vec2 vTexCoord;\n"
                + "void main() {\n"
                + "  gl_Position = uMVPMatrix * aPosition;\n"
                + "  vTexCoord = (uSTMatrix * aTexCoord).xy;\n"
                + "}\n";
    }

    @Override
    protected String fragmentShader() {
        return "#version 300 es\n"
                + "#extension GL_OES_EGL_image_external_essl3 : require\n"
                + "precision mediump float;\n"
                + "uniform samplerExternalOES uTexture;\n"
                + "in vec2 vTexCoord;\n"
                + "out vec4 fragColor;\n"
                + "void main() {\n"
                + "  fragColor = texture(uTexture, vTexCoord);\n"
                + "}\n";
    }
}

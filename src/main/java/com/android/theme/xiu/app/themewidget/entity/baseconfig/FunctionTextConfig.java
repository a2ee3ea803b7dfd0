/*
 * Adds two strings, function and functionDetail, to the text drawing settings inherited from
 * TextConfig. toString prints these two alongside the base text, position, size and colour, but
 * leaves out the inherited style fields.
 */
package com.android.theme.xiu.app.themewidget.entity.baseconfig;

public class FunctionTextConfig extends TextConfig {
    private String function;
    private String functionDetail;

    public String getFunction() {
        return function;
    }

    public String getFunctionDetail() {
        return functionDetail;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public void setFunctionDetail(String functionDetail) {
        this.functionDetail = functionDetail;
    }

    /**
     * It reads the inherited public fields directly, so it shows their current values and leaves
     * out bold, alignment, gradient and max width.
     */
    @Override
    public String toString() {
        return "FunctionTextConfig{" +
                "function='" + function + '\'' +
                ", functionDetail='" + functionDetail + '\'' +
                ", text='" + text + '\'' +
                ", textX=" + textX +
                ", textY=" + textY +
                ", textSize=" + textSize +
                ", textColor='" + textColor + '\'' +
                '}';
    }
}

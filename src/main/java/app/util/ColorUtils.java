/*
 * Adds an alpha byte to a "#RRGGBB" colour code, turning a percentage into a two-digit hex prefix.
 */
package app.util;

public class ColorUtils {


    /**
     * 用于修改 colorcode 的透明度
     */
    public static String setColorAlpha(String colorCode, int alphaPercent) {
        if (colorCode.startsWith("#") && colorCode.length() == 7) {
            // 计算对应的透明度值
            int alpha = (int) (alphaPercent / 100.0 * 255);

            // 转换为两位的十六进制
            String alphaHex = String.format("%02X", alpha);

            // 将 alpha 加到颜色代码的开头
            return "#" + alphaHex + colorCode.substring(1);
        } else {
            // Any input that is not a 7-character code starting with "#" returns this fixed colour
            // instead.
            return "#5BD19F";
        }
    }
}

package highlight;

import guide.TextTipComponent;

/**
 * Guide bubble shown under the round image button of a template: "点这里换图片".
 */
public class HighlightCircle extends TextTipComponent {

    public HighlightCircle() {
        super("点这里换图片");
    }
}

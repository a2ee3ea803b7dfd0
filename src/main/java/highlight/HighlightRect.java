package highlight;

import guide.TextTipComponent;

/**
 * Guide bubble shown under the text entry of a template: "点这里修改文案".
 */
public class HighlightRect extends TextTipComponent {

    public HighlightRect() {
        super("点这里修改文案");
    }
}

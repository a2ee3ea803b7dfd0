package app.guide;

import com.binioter.guideview.Component;

import guide.TextTipComponent;

/**
 * Guide bubble shown above the highlighted "use theme" button of the theme detail:
 * "点这里，一键使用主题".
 */
public class GuideTipComponent extends TextTipComponent {

    public GuideTipComponent() {
        super("点这里，一键使用主题");
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_TOP;
    }

    @Override
    public int getYOffset() {
        return -10;
    }
}

package component;

import guide.TextTipComponent;

/**
 * Guide bubble shown under the highlighted entry: "点这里，给来电秀设置昵称".
 */
public class NickNameGuideComponent extends TextTipComponent {

    public NickNameGuideComponent() {
        super("点这里，给来电秀设置昵称");
    }
}

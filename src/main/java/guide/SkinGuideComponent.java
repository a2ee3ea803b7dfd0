package guide;

/**
 * Guide bubble shown under the highlighted entry: "点这里，给聊天换个皮肤".
 */
public class SkinGuideComponent extends TextTipComponent {

    public SkinGuideComponent() {
        super("点这里，给聊天换个皮肤");
    }
}

package guide;

/**
 * Guide bubble shown under the highlighted entry: "点这里，把喜欢的组件添加到桌面".
 */
public class WidgetGuideComponent extends TextTipComponent {

    public WidgetGuideComponent() {
        super("点这里，把喜欢的组件添加到桌面");
    }
}

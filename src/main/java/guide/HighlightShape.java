package guide;

/**
 * Guide bubble shown under the highlighted entry: "点这里查看".
 */
public class HighlightShape extends TextTipComponent {

    public HighlightShape() {
        super("点这里查看");
    }
}

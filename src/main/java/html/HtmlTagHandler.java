package html;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import org.xml.sax.XMLReader;

/**
 * Tag handler for the order and pay pages' configured texts. Html.fromHtml hands it only the tags
 * it does not know itself; their text is drawn at sizeScale of the normal size (1 by default, so
 * it simply shows plain).
 */
public class HtmlTagHandler implements Html.TagHandler {

    private final float sizeScale;

    public HtmlTagHandler() {
        this(1f);
    }

    public HtmlTagHandler(float sizeScale) {
        this.sizeScale = sizeScale;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (sizeScale == 1f) {
            return;
        }
        if (opening) {
            output.setSpan(new Mark(), output.length(), output.length(), Spanned.SPAN_MARK_MARK);
            return;
        }
        Mark[] marks = output.getSpans(0, output.length(), Mark.class);
        if (marks.length == 0) {
            return;
        }
        Mark last = marks[marks.length - 1];
        int start = output.getSpanStart(last);
        output.removeSpan(last);
        if (start < output.length()) {
            output.setSpan(new RelativeSizeSpan(sizeScale), start, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** Where an unknown tag opened. */
    private static class Mark {
    }
}

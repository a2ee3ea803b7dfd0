/*
 * A jsoup Element that keeps its own list of child elements, apart from jsoup's child nodes. It is
 * filled only through addChild. When a node is removed through removeChild, it is dropped from
 * this list as well. clone gives the copy a list of its own.
 */
package dom;

import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.parser.Tag;
import org.jsoup.select.Elements;

public class ChildTrackingElement extends Element {

    private Elements children = new Elements();

    public ChildTrackingElement(Tag tag, String baseUri, Attributes attributes){
        super(tag, baseUri, attributes);
    }

    public ChildTrackingElement addChild(Element child) {
        children.add(child);
        return this;
    }

    @Override
    public ChildTrackingElement clone() {
        ChildTrackingElement clone = (ChildTrackingElement)super.clone();
        // Object-level cloning would leave the copy pointing at this element's list. The new
        // Elements holds the same element objects, but adding to or removing from one list no
        // longer changes the other.
        clone.children = new Elements(children);
        return clone;
    }

    // Also drops the node from the tracked children
    @Override
    protected void removeChild(Node out) {
        super.removeChild(out);
        children.remove(out);
    }
}

package action;

import engine.ActionContext;
import expression.ExpressionEvaluator;

import org.xmlpull.v1.XmlPullParser;

/**
 * One action element of a scene's XML. parseElement reads the element's attributes, execute runs
 * it. The shared attributes (condition, delay, delayCondition and the param* set) are read by
 * parseAttributes.
 */
public abstract class XmlAction {

    protected final ActionContext actionContext;

    protected ExpressionEvaluator condition;
    protected ExpressionEvaluator delayCondition;
    protected int delay;

    protected String paramName;
    protected int paramIndex;
    protected ExpressionEvaluator paramExpression;
    protected String paramOption;

    public XmlAction(ActionContext actionContext) {
        this.actionContext = actionContext;
    }

    public abstract boolean parseElement(XmlPullParser xpp, String localName);

    public abstract void execute();

    /**
     * Reads the attributes every action may carry. A missing condition is always true.
     */
    protected void parseAttributes(XmlPullParser xpp) {
        condition = new ExpressionEvaluator(actionContext, null, xpp.getAttributeValue(null, "condition"), 1, null, false);
        delayCondition = new ExpressionEvaluator(actionContext, null, xpp.getAttributeValue(null, "delayCondition"), 1, null, false);
        String delayText = xpp.getAttributeValue(null, "delay");
        if (delayText != null) {
            delay = Integer.parseInt(delayText);
        }
        paramName = xpp.getAttributeValue(null, "paramName");
        String index = xpp.getAttributeValue(null, "paramIndex");
        if (index != null) {
            paramIndex = Integer.parseInt(index);
        }
        String paramExp = xpp.getAttributeValue(null, "paramExp");
        paramExpression = paramExp == null ? null
                : new ExpressionEvaluator(actionContext, paramName, paramExp, 0, null, true);
        paramOption = xpp.getAttributeValue(null, "paramOption");
    }
}

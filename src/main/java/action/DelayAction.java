/*
 * Reads a target variable name, a value expression and gating conditions from an XML element. On
 * execute it evaluates the expression and stores the result as a string variable, either at once
 * or after a delay posted on a Handler. parseElement must run first, since execute uses the
 * evaluators it builds.
 */
package action;

import android.os.Handler;

import expression.ExpressionEvaluator;
import engine.ActionContext;

import org.xmlpull.v1.XmlPullParser;

public class DelayAction extends XmlAction {
    private String targetName;
    private  String expressionText;
    private ExpressionEvaluator expressionEvaluator;
    public DelayAction(ActionContext actionContext) {
        super(actionContext);
    }
    @Override
    public boolean parseElement(XmlPullParser xpp, String localName) {
        try {
            targetName=xpp.getAttributeValue(null,"name");
            expressionText=xpp.getAttributeValue(null,"expression");
            expressionEvaluator = new ExpressionEvaluator(actionContext, null, expressionText, 0, null, false);
            condition = new ExpressionEvaluator(actionContext, null, xpp.getAttributeValue(null,"condition"), 1, null, false);

            String s = xpp.getAttributeValue(null, "delay");
            if(s!=null){
                delay = Integer.parseInt(s);
            }
            delayCondition = new ExpressionEvaluator(actionContext, null, xpp.getAttributeValue(null,"delayCondition"), 1, null, false);

            return true;
        }
        catch(Exception ex) {
            ex.printStackTrace();
            return false;
        }

    }

    @Override
    public void execute() {
        condition.update(null, null);
        if(condition.getValue() != 0.0f) {
            // A delay is used only when delayCondition evaluates to exactly 1 and delay is
            // non-zero; e.g. delay="500" posts the store 500 ms later on the calling thread's
            // Looper, otherwise it runs inline.
            if(delayCondition.getValue() == 1.0f && delay != 0)
                (new Handler()).postDelayed(delayedRunnable, delay);
            else
                delayedRunnable.run();
        }
    }

    private Runnable delayedRunnable = new Runnable() {
        @Override
        public void run() {
            expressionEvaluator.update(null, null);
            float numval = expressionEvaluator.getValue();
            // The float becomes text with Java's default formatting, so a value of 3 is stored as
            // "3.0".
            String valStr = ""+numval;

            actionContext.setVariable(targetName, valStr);
        }
    };
}

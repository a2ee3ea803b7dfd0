/*
 * Configures a named sound from an XML element. On execute it either sets a sound value, loads and
 * starts a sound file, or plays or resets the sound, depending on evaluated conditions. The three
 * cases are checked in that order, so a sound value wins over a source path.
 */
package action;

import expression.ExpressionEvaluator;
import engine.ActionContext;

import org.xmlpull.v1.XmlPullParser;

public class SoundAction  extends XmlAction {
    private  String targetName,sourcePath;
    private ExpressionEvaluator soundCondition, playCondition,resetCondition;
    public SoundAction(ActionContext actionContext) {
        super(actionContext);
    }

    @Override
    public boolean parseElement(XmlPullParser xpp, String localName) {
        try
        {
            targetName = xpp.getAttributeValue(null, "name");
            sourcePath = xpp.getAttributeValue(null, "src");
            playCondition = new ExpressionEvaluator(actionContext, "play", xpp.getAttributeValue(null, "play"), -1, null, false);
            soundCondition = new ExpressionEvaluator(actionContext, "sound", xpp.getAttributeValue(null, "sound"), -1, null, false);
            resetCondition = new ExpressionEvaluator(actionContext, "reset", xpp.getAttributeValue(null, "reset"), 1, null, false);

            // Fills the inherited param fields that execute passes to loadSound.
            parseAttributes(xpp);
            return true;
        } catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void execute() {
        // The value branch runs only when soundCondition evaluates to something other than -1.
        if(soundCondition.getValue() != -1){
            float s = soundCondition.getValue();
            actionContext.setSoundValue(targetName,s);
            actionContext.applySoundValue(targetName,s);
        }
        else if(sourcePath != null) {
            // The file path is resourcePath with src appended; a missing paramExpression sends an
            // empty string.
            actionContext.loadSound(targetName, actionContext.resourcePath+sourcePath, paramName, paramIndex, paramExpression != null ? paramExpression.getString() : "", paramOption);
            if(resetCondition.getValue() == 1)
                actionContext.playSound(targetName, true, true);
            else
                actionContext.playSound(targetName, true, false);
        }
        else {
            // Without a source, play and reset are true only for a value of exactly 1, so 0.5
            // counts as false.
            boolean play = playCondition.getValue() == 1;
            boolean reset = resetCondition.getValue() == 1;
            actionContext.playSound(targetName, play, reset);
        }
    }
}

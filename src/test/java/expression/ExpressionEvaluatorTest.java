package expression;

import static org.junit.Assert.assertEquals;

import engine.ActionContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scene expressions read the scene's variables; a missing or broken expression has its default. */
@RunWith(RobolectricTestRunner.class)
public class ExpressionEvaluatorTest {

    @Test
    public void evaluatesAgainstTheSceneVariables() {
        ActionContext scene = new ActionContext();
        scene.setVariable("count", "3");
        ExpressionEvaluator sum = new ExpressionEvaluator(scene, null, "#count * 2 + 1", 0, null, false);
        assertEquals(7f, sum.getValue(), 0f);

        scene.setVariable("count", "4");
        assertEquals(7f, sum.getValue(), 0f);
        sum.update(null, null);
        assertEquals(9f, sum.getValue(), 0f);

        ExpressionEvaluator condition = new ExpressionEvaluator(scene, null, "ifelse(eq(#count, 4) && !(#count > 5), 1, 0)", 0, null, false);
        assertEquals(1f, condition.getValue(), 0f);
    }

    @Test
    public void missingOrBrokenExpressionsKeepTheirDefault() {
        ActionContext scene = new ActionContext();
        assertEquals(1f, new ExpressionEvaluator(scene, null, null, 1, null, false).getValue(), 0f);
        assertEquals(-1f, new ExpressionEvaluator(scene, "play", "(#a +", -1, null, false).getValue(), 0f);
        assertEquals(0f, new ExpressionEvaluator(scene, null, "#unset", 5, null, false).getValue(), 0f);
        scene.setVariable("name", "ok");
        assertEquals("file_ok.mp3", new ExpressionEvaluator(scene, null, "'file_' + @name + '.mp3'", 0, null, true).getString());
    }
}

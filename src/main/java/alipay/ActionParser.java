/*
 * Parses an action description held in a JSON object's "name" field into a list of ActionParser
 * entries. The field is split on ";", and each piece is mapped to a type through a_2.b. Pieces
 * whose type is a_2.None are dropped, and the rest get their quoted arguments pulled from between
 * the first "(" and the last ")". applyTid then takes one parsed entry, and if its three arguments
 * start with "tid", it stores the other two through the shared TidStore.
 */
package alipay;

import android.text.TextUtils;

import com.alipay.sdk.m.r.a_2;

import downloadCallback.TidStore;
import downloadListener.SdkConfig2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ActionParser {

    public String  name;
    public a_2 type;
    /**
     * Stays null when the name has no usable pair of parentheses, because parseArgs returns null
     * in that case.
     */
    public String[] args;
    private static final String SPLITOR_NAME = ";";
    private static final String TID_KEY = "tid";

    public ActionParser(String name, a_2 type) {
        this.name = name;
        this.type = type;
    }

    public static List<ActionParser> parseActions(JSONObject action) {
        List<ActionParser> actionParsers = new ArrayList<>();
        if (action == null) {
            return actionParsers;
        }
        String nameStr = action.optString("name", "");
        String[] names = splitNames(nameStr);
        if (names == null) {
            return actionParsers;
        }
        // Each piece keeps its full text as the name, parentheses and arguments included, so
        // parseArgs works on the same string that was given to a_2.b.
        for (int index = 0; index < names.length; index++) {
            a_2 type = a_2.b(names[index]);
            if (type == a_2.None) {
                continue;
            }
            ActionParser actionParser = new ActionParser(names[index], type);
            actionParser.args = parseArgs(names[index]);
            actionParsers.add(actionParser);
        }
        return actionParsers;
    }

    // Saves the two values of a three-argument action whose first argument is "tid"
    public static void applyTid(ActionParser actionParser) {
        String[] args = actionParser.getArgs();
        if (args.length != 3) {
            return;
        }
        if(TextUtils.equals(TID_KEY, args[0])) {
            // The store is looked up from the context held by the SdkConfig2 singleton, so that
            // context must already be set before this runs.
            TidStore tidStore = TidStore.getInstance(SdkConfig2.getInstance().getContext());
            if (!TextUtils.isEmpty(args[1]) && !TextUtils.isEmpty(args[2])) {
                tidStore.save(args[1], args[2]);
            }
        }
    }

    /**
     * Returns null, not an empty array, for a null or empty name, and parseActions checks for
     * that. String.split drops trailing empty pieces, so "a;b;" gives ["a", "b"], while ";a" gives
     * ["", "a"].
     */
    public static String[] splitNames(String name) {
        String[] nameArr = null;
        if (!TextUtils.isEmpty(name)) {
            nameArr = name.split(SPLITOR_NAME);
        }
        return nameArr;
    }

    public static String[] parseArgs(String name) {
        List<String> result = new ArrayList<>();
        int left = name.indexOf('(');
        int right = name.lastIndexOf(')');
        if (left == -1 || right == -1 || right <= left) {
            return null;
        }
        String params = name.substring(left + 1, right);
        // Splits only on a quote-comma-quote boundary, so commas inside a quoted value stay in
        // place. For "f('a', 'b')" the inner text "'a', 'b'" splits to ["'a", "b'"], and stripping
        // the quotes gives ["a", "b"]. A limit of -1 keeps empty pieces, so "f()" yields one empty
        // argument.
        String[] array = params.split("' *, *'", -1);
        for(String param : array) {
            result.add(param.trim().replaceAll("'", "").replaceAll("\"", ""));
        }
        return result.toArray(new String[0]);
    }

    public a_2 getType() {
        return type;
    }

    public String[] getArgs() {
        return args;
    }

}

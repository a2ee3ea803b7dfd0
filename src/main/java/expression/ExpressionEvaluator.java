package expression;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import engine.ActionContext;

/**
 * One expression of a scene's XML, evaluated against the scene's variables. Numbers, #name
 * (a variable as a number, 0 when unset or not numeric), @name (a variable as text), 'text',
 * + - * / %, comparisons (== != < > <= >=), && || !, parentheses and the functions eq ne gt ge lt
 * le ifelse min max abs not. A missing or empty expression has the default value.
 * <p>
 * The expression is evaluated when made and again on update; getValue and getString give the last
 * result. In text mode + joins text.
 */
public class ExpressionEvaluator {

    private final ActionContext context;
    private final String name;
    private final String expression;
    private final float defaultValue;
    private final Map<String, String> locals;
    private final boolean textMode;

    private float value;
    private String text;

    public ExpressionEvaluator(ActionContext context, String name, String expression, float defaultValue,
                               Map<String, String> locals, boolean textMode) {
        this.context = context;
        this.name = name;
        this.expression = expression;
        this.defaultValue = defaultValue;
        this.locals = locals == null ? new HashMap<>() : locals;
        this.textMode = textMode;
        evaluate();
    }

    public String getName() {
        return name;
    }

    /**
     * Evaluates again. A non-null variableName first binds that variable to value for this
     * expression only.
     */
    public void update(String variableName, String value) {
        if (variableName != null) {
            locals.put(variableName, value);
        }
        evaluate();
    }

    public float getValue() {
        return value;
    }

    public String getString() {
        return text;
    }

    private void evaluate() {
        if (TextUtils.isEmpty(expression) || expression.trim().isEmpty()) {
            value = defaultValue;
            text = textMode ? "" : format(defaultValue);
            return;
        }
        try {
            Parser parser = new Parser(expression);
            Object result = parser.parseExpression();
            parser.expectEnd();
            if (result instanceof String) {
                text = (String) result;
                value = toNumber(text);
            } else {
                value = (Float) result;
                text = format(value);
            }
        } catch (RuntimeException e) {
            value = defaultValue;
            text = textMode ? "" : format(defaultValue);
        }
    }

    private String variable(String key) {
        if (locals.containsKey(key)) {
            return locals.get(key);
        }
        return context == null ? null : context.getVariable(key);
    }

    private static float toNumber(Object o) {
        if (o instanceof Float) {
            return (Float) o;
        }
        try {
            return o == null ? 0f : Float.parseFloat(((String) o).trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    private static String format(float f) {
        if (f == (long) f) {
            return String.valueOf((long) f);
        }
        return String.valueOf(f);
    }

    private static float bool(boolean b) {
        return b ? 1f : 0f;
    }

    /**
     * Recursive descent over the text: or, and, comparison, sum, product, unary, primary.
     */
    private final class Parser {
        private final String s;
        private int pos;

        Parser(String s) {
            this.s = s;
        }

        void expectEnd() {
            skipSpaces();
            if (pos < s.length()) {
                throw new IllegalArgumentException("unexpected '" + s.charAt(pos) + "' in " + s);
            }
        }

        Object parseExpression() {
            Object left = parseAnd();
            while (eat("||")) {
                Object right = parseAnd();
                left = bool(toNumber(left) != 0 || toNumber(right) != 0);
            }
            return left;
        }

        private Object parseAnd() {
            Object left = parseComparison();
            while (eat("&&")) {
                Object right = parseComparison();
                left = bool(toNumber(left) != 0 && toNumber(right) != 0);
            }
            return left;
        }

        private Object parseComparison() {
            Object left = parseSum();
            while (true) {
                if (eat("==")) {
                    left = bool(compare(left, parseSum()) == 0);
                } else if (eat("!=")) {
                    left = bool(compare(left, parseSum()) != 0);
                } else if (eat("<=")) {
                    left = bool(toNumber(left) <= toNumber(parseSum()));
                } else if (eat(">=")) {
                    left = bool(toNumber(left) >= toNumber(parseSum()));
                } else if (eat("<")) {
                    left = bool(toNumber(left) < toNumber(parseSum()));
                } else if (eat(">")) {
                    left = bool(toNumber(left) > toNumber(parseSum()));
                } else {
                    return left;
                }
            }
        }

        private Object parseSum() {
            Object left = parseProduct();
            while (true) {
                if (eat("+")) {
                    Object right = parseProduct();
                    if (textMode || left instanceof String || right instanceof String) {
                        left = asText(left) + asText(right);
                    } else {
                        left = toNumber(left) + toNumber(right);
                    }
                } else if (eat("-")) {
                    left = toNumber(left) - toNumber(parseProduct());
                } else {
                    return left;
                }
            }
        }

        private Object parseProduct() {
            Object left = parseUnary();
            while (true) {
                if (eat("*")) {
                    left = toNumber(left) * toNumber(parseUnary());
                } else if (eat("/")) {
                    left = toNumber(left) / toNumber(parseUnary());
                } else if (eat("%")) {
                    left = toNumber(left) % toNumber(parseUnary());
                } else {
                    return left;
                }
            }
        }

        private Object parseUnary() {
            if (eat("-")) {
                return -toNumber(parseUnary());
            }
            if (eat("!")) {
                return bool(toNumber(parseUnary()) == 0);
            }
            return parsePrimary();
        }

        private Object parsePrimary() {
            skipSpaces();
            if (pos >= s.length()) {
                throw new IllegalArgumentException("unexpected end of " + s);
            }
            char c = s.charAt(pos);
            if (c == '(') {
                pos++;
                Object inner = parseExpression();
                expect(')');
                return inner;
            }
            if (c == '\'') {
                int end = s.indexOf('\'', pos + 1);
                if (end < 0) {
                    throw new IllegalArgumentException("unclosed text in " + s);
                }
                String literal = s.substring(pos + 1, end);
                pos = end + 1;
                return literal;
            }
            if (c == '#' || c == '@') {
                pos++;
                String key = identifier();
                String raw = variable(key);
                return c == '#' ? toNumber(raw) : (raw == null ? "" : raw);
            }
            if (Character.isDigit(c) || c == '.') {
                int start = pos;
                while (pos < s.length() && (Character.isDigit(s.charAt(pos)) || s.charAt(pos) == '.')) {
                    pos++;
                }
                return Float.parseFloat(s.substring(start, pos));
            }
            if (Character.isLetter(c)) {
                String function = identifier();
                List<Object> args = new ArrayList<>();
                expect('(');
                skipSpaces();
                if (!eat(")")) {
                    do {
                        args.add(parseExpression());
                    } while (eat(","));
                    expect(')');
                }
                return call(function, args);
            }
            throw new IllegalArgumentException("unexpected '" + c + "' in " + s);
        }

        private Object call(String function, List<Object> a) {
            switch (function) {
                case "eq":
                    return bool(compare(a.get(0), a.get(1)) == 0);
                case "ne":
                    return bool(compare(a.get(0), a.get(1)) != 0);
                case "gt":
                    return bool(toNumber(a.get(0)) > toNumber(a.get(1)));
                case "ge":
                    return bool(toNumber(a.get(0)) >= toNumber(a.get(1)));
                case "lt":
                    return bool(toNumber(a.get(0)) < toNumber(a.get(1)));
                case "le":
                    return bool(toNumber(a.get(0)) <= toNumber(a.get(1)));
                case "ifelse":
                    return toNumber(a.get(0)) != 0 ? a.get(1) : a.get(2);
                case "min":
                    return Math.min(toNumber(a.get(0)), toNumber(a.get(1)));
                case "max":
                    return Math.max(toNumber(a.get(0)), toNumber(a.get(1)));
                case "abs":
                    return Math.abs(toNumber(a.get(0)));
                case "not":
                    return bool(toNumber(a.get(0)) == 0);
                default:
                    throw new IllegalArgumentException("unknown function " + function);
            }
        }

        private int compare(Object left, Object right) {
            if (left instanceof String || right instanceof String) {
                return asText(left).compareTo(asText(right));
            }
            return Float.compare(toNumber(left), toNumber(right));
        }

        private String asText(Object o) {
            return o instanceof Float ? format((Float) o) : String.valueOf(o);
        }

        private String identifier() {
            int start = pos;
            while (pos < s.length() && (Character.isLetterOrDigit(s.charAt(pos)) || s.charAt(pos) == '_' || s.charAt(pos) == '.')) {
                pos++;
            }
            if (start == pos) {
                throw new IllegalArgumentException("name expected in " + s);
            }
            return s.substring(start, pos);
        }

        private void expect(char c) {
            skipSpaces();
            if (pos >= s.length() || s.charAt(pos) != c) {
                throw new IllegalArgumentException("'" + c + "' expected in " + s);
            }
            pos++;
        }

        private boolean eat(String token) {
            skipSpaces();
            if (s.startsWith(token, pos)) {
                pos += token.length();
                return true;
            }
            return false;
        }

        private void skipSpaces() {
            while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) {
                pos++;
            }
        }
    }
}

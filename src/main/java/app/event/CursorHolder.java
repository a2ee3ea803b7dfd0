package app.event;

/**
 * Asks the open player to run a set action again; the cursor is the EnumVideoBtnClickType code of
 * the action, 0 meaning none.
 */
public class CursorHolder {
    private int cursor;

    public CursorHolder() {
    }

    public int getCursor() {
        return cursor;
    }
}

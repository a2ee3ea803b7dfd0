package com.android.theme.xiu.model.entity;

/**
 * One tab of the help screen: the question type shown by its page and the tab title.
 */
public class FaqTab implements ItabData {
    private final int type;
    private final String name;

    public FaqTab(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * The question type; the tab strip hands it to the page as its index.
     */
    @Override
    public int getId() {
        return type;
    }

    /**
     * Always 0 for a help tab.
     */
    @Override
    public int getOtherId() {
        return 0;
    }

    @Override
    public String getName() {
        return name;
    }
}

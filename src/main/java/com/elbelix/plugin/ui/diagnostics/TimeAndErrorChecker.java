/*
 * Prints greetings and clock comparisons, loops without effect, and throws wrapped exceptions. It
 * has no fields and returns no values. Each method's only result is either a line on standard
 * output or an unchecked exception. Calls do not affect one another, so they may come in any
 * order.
 */
package com.elbelix.plugin.ui.diagnostics;

/**
 * Time and Error Checker
 * <p>
 * Prints clock comparisons and greetings; some methods always throw a wrapped exception
 */
public class TimeAndErrorChecker {
    /**
     * Static, with args never read, so any array including null prints Hello once.
     */
    public static void sayHello1(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHello2(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHello3(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Steps i through 0 to 9 and does nothing in the body.
     */
    void spinIdle1() {
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * Always ends in a RuntimeException carrying the Exception with message Failed as its cause.
     * Callers that catch it can recover that cause through getCause.
     */
    void throwWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkTimeFlow1() {
        long t1 = System.currentTimeMillis();
        // The less-than test is true only if the wall clock was set back after t1 was taken. For
        // example, t1 = 2000 and a second reading of 1990 prints the time-travelling line.
        if (System.currentTimeMillis() < t1)      System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");
        else                                       System.out.println("Ok, time still moving forward");
    }

    void spinIdle2() {
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * The wrapping happens inside this method, so no checked exception escapes and no throws
     * clause is needed.
     */
    void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spinIdle3() {
        for (int i = 0; i < 10; i++) { }
    }

    void checkTimeFlow2() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1)      System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");
        else                                       System.out.println("Ok, time still moving forward");
    }

    void checkTimeFlow3() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1)      System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");
        else                                       System.out.println("Ok, time still moving forward");
    }

    void throwWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spinIdle4() {
        for (int i = 0; i < 10; i++) { }
    }

    void spinIdle6() {
        for (int i = 0; i < 10; i++) { }
    }

    void spinIdle7() {
        for (int i = 0; i < 10; i++) { }
    }

    void spinIdle8() {
        for (int i = 0; i < 10; i++) { }
    }

    void throwWrapped5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrapped6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Equality is checked against a third reading, not the second. A tick between those two calls
     * moves the outcome to the forward message even if the second reading matched t1.
     */
    void checkTimeFlow4() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1)      System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");
        else                                       System.out.println("Ok, time still moving forward");
    }
}

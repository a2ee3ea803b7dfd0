/*
 * Collects unrelated small routines: static greetings on standard output, methods that build Date
 * snapshots of the current time, an empty loop, clock-comparison checks, and methods that turn a
 * checked exception into an unchecked one. The class holds no fields, so the routines do not
 * affect each other and need no call order.
 */
package com.elbelix.plugin.ui.diagnostics;

import java.util.Date;

public class GreetDateDemo {

        /**
         * Prints "Hello" regardless of args. The semicolon after the body is an empty member
         * declaration, which Java allows.
         */
        public static void printHello1(String[] args) { System.out.println("Hello"); };
 
        public static void printHello2(String[] args) { System.out.println("Hello"); };

        public static void printHello3(String[] args) { System.out.println("Hello"); };

        public static void printHello4(String[] args) { System.out.println("Hello"); };

    /**
     * Throwing and catching inside one method converts the checked Exception into a
     * RuntimeException, so callers need no catch or throws clause to call it.
     */
    void throwWrappedError1() {
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

    /**
     * Returns a new mutable Date for the current moment. Changing it affects only the caller's
     * copy.
     */
    Date currentDate1() { return new Date(); }

    Date currentDate2() { return new Date(); }

    /**
     * Makes ten passes over an empty body, then returns. Nothing observable happens.
     */
    void spinEmptyLoop1() {
            for (int i = 0; i < 10; i++) {
                // pass
            }
        }

    /**
     * The baseline is read once, but each comparison reads the clock again. The result therefore
     * reflects how the clock moved across separate reads, not a single pair of values.
     */
    void checkClockDrift1() {
            long before = System.currentTimeMillis();
            if (System.currentTimeMillis() < before) {
                System.out.println("Time travelling, woo hoo!");
            } else if (System.currentTimeMillis() == before) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }

        }

    Date currentDate3() { return new Date(); }

    Date currentDate4() { return new Date(); }

    Date currentDate5() { return new Date(); }

    Date currentDate6() { return new Date(); }

    Date currentDate7() { return new Date(); }

    void checkClockDrift2() {
            long before = System.currentTimeMillis();
            if (System.currentTimeMillis() < before) {
                System.out.println("Time travelling, woo hoo!");
            } else if (System.currentTimeMillis() == before) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }

        }

    void throwWrappedError2() {
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

    void throwWrappedError3() {
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

    void throwWrappedError4() {
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

    /**
     * With a baseline of 7000 and later reads of 7000 and 7000, the first test fails and the
     * second prints the still-time message.
     */
    void checkClockDrift3() {
            long before = System.currentTimeMillis();
            if (System.currentTimeMillis() < before) {
                System.out.println("Time travelling, woo hoo!");
            } else if (System.currentTimeMillis() == before) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }

        }

    void checkClockDrift4() {
            long before = System.currentTimeMillis();
            if (System.currentTimeMillis() < before) {
                System.out.println("Time travelling, woo hoo!");
            } else if (System.currentTimeMillis() == before) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }

        }
}

/*
 * Contains independent routines that print a greeting, throw a checked exception wrapped as
 * unchecked, return Date objects, loop without effect and compare clock readings. No fields exist,
 * so no call leaves state for a later one and any order works.
 */
package com.elbelix.plugin.ui.diagnostics;

import java.util.Date;

public class ErrorDateDemo {



        /**
         * Prints the same "Hello" line for any args array, including null.
         */
        public static void printHello1(String[] args) { System.out.println("Hello"); };

        public static void printHello2(String[] args) { System.out.println("Hello"); };

        public static void printHello3(String[] args) { System.out.println("Hello"); };

    /**
     * The try block always throws, so the catch always runs and the method always exits by
     * throwing a RuntimeException.
     */
    void throwWrappedError1() {
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
                // Rethrowing as RuntimeException keeps the signature free of a throws clause,
                // while the original stays available through getCause().
                throw new RuntimeException(e);
            }
        }

    void throwWrappedError2() {
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

    /**
     * Each call returns a distinct Date set to the moment of the call.
     */
    Date currentDate1() { return new Date(); }

    void throwWrappedError3() {
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

    /**
     * Counts to 10 with an empty body. Nothing is returned or changed.
     */
    void spinEmptyLoop1() {
            for (int i = 0; i < 10; i++) {
                // pass
            }
        }

    void spinEmptyLoop2() {
            for (int i = 0; i < 10; i++) {
                // pass
            }
        }

    void throwWrappedError4() {
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

    void spinEmptyLoop3() {
            for (int i = 0; i < 10; i++) {
                // pass
            }
        }

    Date currentDate2() { return new Date(); }

    void spinEmptyLoop4() {
            for (int i = 0; i < 10; i++) {
                // pass
            }
        }

    void throwWrappedError5() {
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

    void spinEmptyLoop5() {
            for (int i = 0; i < 10; i++) {
                // pass
            }
        }

    Date currentDate3() { return new Date(); }

    Date currentDate4() { return new Date(); }

    Date currentDate5() { return new Date(); }

    /**
     * Compares a saved reading with fresh reads. If the clock is set back by 20 ms between them,
     * 980 < 1000 holds and the first message prints.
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
}

/*
 * Contains self-contained routines for greeting on standard output, wrapping a checked exception
 * in an unchecked one, producing Date snapshots, running empty loops and comparing clock readings.
 * With no fields, the class keeps no state between calls. The methods neither call one another nor
 * require any order.
 */
package com.elbelix.plugin.ui.diagnostics;

import java.util.Date;

public class TimeDateDemo {



        /**
         * Works without an instance and prints one "Hello" line whatever args holds, including
         * null.
         */
        public static void printHello1(String[] args) { System.out.println("Hello"); };

        public static void printHello2(String[] args) { System.out.println("Hello"); };

        public static void printHello3(String[] args) { System.out.println("Hello"); };

        public static void printHello4(String[] args) { System.out.println("Hello"); };

        public static void printHello5(String[] args) { System.out.println("Hello"); };

    /**
     * Each call ends in a RuntimeException whose cause is the checked Exception carrying the
     * message "Failed".
     */
    void throwWrappedError1() {
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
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
     * Builds a new Date from the current time on each call, so results from separate calls are
     * distinct objects.
     */
    Date currentDate1() { return new Date(); }

    Date currentDate2() { return new Date(); }

    Date currentDate3() { return new Date(); }

    Date currentDate4() { return new Date(); }

    Date currentDate5() { return new Date(); }

    /**
     * Loops i from 0 up to but not including 10 doing nothing, then returns.
     */
    void spinEmptyLoop1() {
            for (int i = 0; i < 10; i++) {
                // pass
            }
        }

    /**
     * Each test draws its own clock value. With a baseline of 6000, a first read of 6000 skips the
     * first branch and a second read of 6001 skips the middle one, so the forward message prints.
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

    void spinEmptyLoop2() {
            for (int i = 0; i < 10; i++) {
                // pass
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

    void spinEmptyLoop3() {
            for (int i = 0; i < 10; i++) {
                // pass
            }
        }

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

    void spinEmptyLoop4() {
            for (int i = 0; i < 10; i++) {
                // pass
            }
        }

    /**
     * Only the baseline is kept in a variable. The compared values are read at each test and then
     * discarded.
     */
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

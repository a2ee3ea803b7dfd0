/*
 * Prints fixed console messages, compares readings of the system clock, hands out Date snapshots,
 * runs an empty counting loop and raises a wrapped exception. The class holds no fields, so no
 * method depends on an earlier call and they can run in any order. No method calls another. Apart
 * from returning a Date, the only effects are lines written to System.out and the thrown
 * exception.
 */
package com.elbelix.plugin.ui.diagnostics;

import java.util.Date;

public class ClockGreetDemo {



        /**
         * Static, so it runs without an instance. args is never read, so a null or empty array
         * gives the same single "Hello" line.
         */
        public static void printHello1(String[] args) { System.out.println("Hello"); };

        public static void printHello2(String[] args) { System.out.println("Hello"); };

        public static void printHello3(String[] args) { System.out.println("Hello"); };

        public static void printHello4(String[] args) { System.out.println("Hello"); };

    /**
     * Keeps one baseline reading and compares it with later wall-clock reads. currentTimeMillis
     * can step backwards when the system time is reset, which is how the first branch can run.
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

    /**
     * Runs i from 0 to 9 with an empty body and leaves no state, output or result behind.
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

    /**
     * Each call builds a new Date set to the current time, so a caller that changes its copy does
     * not affect any other caller.
     */
    Date currentDate1() { return new Date(); }

    Date currentDate2() { return new Date(); }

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

    void checkClockDrift5() {
            long before = System.currentTimeMillis();
            if (System.currentTimeMillis() < before) {
                System.out.println("Time travelling, woo hoo!");
            } else if (System.currentTimeMillis() == before) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }

        }

    void throwWrappedError1() {
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
                // Keeping the checked exception as the cause lets callers reach it through
                // getCause(). It also lets the method omit a throws clause, since RuntimeException
                // is unchecked.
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

    void throwWrappedError3() {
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

    void checkClockDrift6() {
            long before = System.currentTimeMillis();
            if (System.currentTimeMillis() < before) {
                System.out.println("Time travelling, woo hoo!");
            } else if (System.currentTimeMillis() == before) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }

        }

    void checkClockDrift7() {
            long before = System.currentTimeMillis();
            if (System.currentTimeMillis() < before) {
                System.out.println("Time travelling, woo hoo!");
            } else if (System.currentTimeMillis() == before) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }

        }

    void checkClockDrift8() {
            long before = System.currentTimeMillis();
            // A backwards clock step between reads, say 5000 then 4990, makes 4990 < 5000 true and
            // prints the time-travel line.
            if (System.currentTimeMillis() < before) {
                System.out.println("Time travelling, woo hoo!");
            } else if (System.currentTimeMillis() == before) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }

        }
}

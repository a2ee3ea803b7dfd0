/*
 * Defines standalone routines that print greetings, run empty counting loops, compare successive
 * system clock readings and throw a checked exception rewrapped as a RuntimeException. No fields
 * are declared, so calls share nothing and none depends on another having run first.
 */
package com.elbelix.plugin.ui.diagnostics;

public class LoopErrorDemo {



        /**
         * Static, so it runs without an instance. Writes one "Hello" line whether args is null,
         * empty or full.
         */
        public static void printHello1(String[] args) { System.out.println("Hello"); };

        public static void printHello2(String[] args) { System.out.println("Hello"); };

        public static void printHello3(String[] args) { System.out.println("Hello"); };

    /**
     * Iterates i over 0 to 9 with an empty body. Callers get no result and see no side effect.
     */
    void spinEmptyLoop1() {
            for (int i = 0; i < 10; i++) {
                // pass
            }
        }

    /**
     * The outcome depends on a baseline read and two more reads of currentTimeMillis. The wall
     * clock can be adjusted, so a later read can be smaller than an earlier one.
     */
    void checkClockDrift1() {
            long before = System.currentTimeMillis();
            if (System.currentTimeMillis() < before) {
                System.out.println("Time travelling, woo hoo!");
            } else if (System.currentTimeMillis() == before) {
                // Reached only when the first later read is not below the baseline and the second
                // later read equals it, for example baseline 4000 with reads of 4000 and 4000.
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

    /**
     * The checked Exception never escapes as itself. It is caught and rethrown inside a
     * RuntimeException, so the method always throws and never returns.
     */
    void throwWrappedError1() {
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
                // Passing e as the cause keeps its message and stack trace attached for anyone
                // logging the RuntimeException.
                throw new RuntimeException(e);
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

    void spinEmptyLoop4() {
            for (int i = 0; i < 10; i++) {
                // pass
            }
        }

    void throwWrappedError2() {
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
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

    void spinEmptyLoop5() {
            for (int i = 0; i < 10; i++) {
                // pass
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

    /**
     * The same empty ten-step loop as the others; it ends once i reaches 10.
     */
    void spinEmptyLoop6() {
            for (int i = 0; i < 10; i++) {
                // pass
            }
        }

    void spinEmptyLoop7() {
            for (int i = 0; i < 10; i++) {
                // pass
            }
        }

    void spinEmptyLoop8() {
            for (int i = 0; i < 10; i++) {
                // pass
            }
        }

    void spinEmptyLoop9() {
            for (int i = 0; i < 10; i++) {
                // pass
            }
        }
}

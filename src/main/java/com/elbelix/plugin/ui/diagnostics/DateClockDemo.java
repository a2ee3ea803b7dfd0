/*
 * Groups small standalone routines: console greetings, empty counting loops, exceptions rethrown
 * as unchecked, fresh Date objects and a comparison of successive clock readings. There are no
 * fields, so calls share nothing and need no set order. Each method works alone and none invokes
 * another.
 */
package com.elbelix.plugin.ui.diagnostics;

import java.util.Date;

public class DateClockDemo {



        /**
         * Writes "Hello" and a line break to standard output whatever the args array holds,
         * including null.
         */
        public static void printHello1(String[] args) { System.out.println("Hello"); };

        public static void printHello2(String[] args) { System.out.println("Hello"); };

        public static void printHello3(String[] args) { System.out.println("Hello"); };

    /**
     * Ten empty iterations, i from 0 to 9. The method returns nothing and touches no state.
     */
    void spinEmptyLoop1() {
            for (int i = 0; i < 10; i++) {
                // pass
            }
        }

    /**
     * Always ends by throwing: the checked Exception is raised and caught inside the method, so
     * control never reaches a normal return.
     */
    void throwWrappedError1() {
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
                // RuntimeException(cause) takes the cause's toString as its own message, so
                // callers see the checked exception's text, including "Failed".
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

    void spinEmptyLoop2() {
            for (int i = 0; i < 10; i++) {
                // pass
            }
        }

    void spinEmptyLoop3() {
            for (int i = 0; i < 10; i++) {
                // pass
            }
        }

    /**
     * Returns a new Date stamped with the time of the call, to the millisecond.
     */
    Date currentDate1() { return new Date(); }

    /**
     * The branches are tested in order, each against its own clock read. The middle branch runs
     * when the baseline and the equality read fall in the same millisecond, for example 2000 and
     * 2000.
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

    Date currentDate2() { return new Date(); }

    void throwWrappedError4() {
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

    Date currentDate3() { return new Date(); }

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

    void spinEmptyLoop4() {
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

    void spinEmptyLoop5() {
            for (int i = 0; i < 10; i++) {
                // pass
            }
        }

    /**
     * A read of 3005 after a baseline of 3000 fails both tests and reaches the forward message.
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

    /**
     * Each call allocates its own Date, so two calls never return the same object.
     */
    Date currentDate4() { return new Date(); }
}

/*
 * Independent helpers that share no state and never call one another. The clock checks print one
 * of three fixed lines based on successive wall-clock reads. The date helpers each return a new
 * Date for the current moment, the greeters print a fixed word, and the spin helpers count to ten
 * with an empty body.
 */
package com.elbelix.xiu.plugin.ui.demo2;

import java.util.Date;

public class DateBatch {

    /**
     * Check for clock jitter anomalies
     */
    void checkClockJitter() {
        // Three clock reads happen here: start, one for the "less than" test, and one more for the
        // equality test. If start is 500 and the next two reads are 500 and 500, "Time stood
        // still!" prints; if the second read is 499 after a clock reset, the first message prints.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date timestampDate() {
        // Returns a new Date built from the current time in milliseconds; nothing is cached
        // between calls.
        return new Date();
    }

    public static void sayHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFive(String[] args) {
        System.out.println("Hello");
    }

    void spinRoundsOne() {
        // The loop body is the empty statement, so only the counter changes, from 0 up to 10,
        // where the test fails.
        for (int i = 0; i < 10; i++)
            ;
    }

    void spinRoundsSix() {
        for (int i = 0; i < 10; i++)
            ;
    }

    public static void sayHelloOne(String[] args) {
        System.out.println("Hello");
    }

    Date snapshotDate() {
        return new Date();
    }

    Date nowDate() {
        return new Date();
    }

    public static void sayHelloThree(String[] args) {
        System.out.println("Hello");
    }

    Date currentDate() {
        return new Date();
    }

    void spinRoundsThree() {
        for (int i = 0; i < 10; i++)
            ;
    }

    /**
     * Check for clock offset anomalies
     */
    void checkClockOffset() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date todayDate() {
        return new Date();
    }

    void spinRoundsFive() {
        for (int i = 0; i < 10; i++)
            ;
    }

    void spinRoundsFour() {
        for (int i = 0; i < 10; i++)
            ;
    }

    /**
     * Check for clock shift anomalies
     */
    void checkClockShift() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinRoundsTwo() {
        for (int i = 0; i < 10; i++)
            ;
    }

    public static void sayHelloSix(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String[] args) {
        // args is never read; the output is always the single line "Hello".
        System.out.println("Hello");
    }

}

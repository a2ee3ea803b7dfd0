/*
 * Static greeting printers that each emit the same "Hello" line sit alongside empty loops, clock
 * comparisons, Date creation and wrapped-exception throwers. With no fields, every method stands
 * alone, so repeated or reordered calls produce the same kinds of effect.
 */
package com.elbelix.xiu.plugin.ui.demo3;

import java.util.Date;

public class GreetingDemo {

    /**
     * Writes "Hello" and the platform line separator through println; the String[] parameter is
     * not read.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFive(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSix(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSeven(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloEight(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The loop variable i only goes from 0 to 9, and the empty body leaves no trace.
     */
    void spinTenTimes() {
        for(int i=0;i<10;i++) {

        }
    }

    /**
     * Three independent clock reads decide the message. With startTime 300, a later read of 300
     * and then 300 prints "Time stood still!". A tick to 301 before the equality test prints the
     * forward message instead.
     */
    void checkClockDirection() {
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    void spinTenTimesTwo() {
        for(int i=0;i<10;i++) {

        }
    }

    /**
     * Returns a newly allocated Date for the current moment.
     */
    Date currentDate() {
        return new Date();
    }

    void checkClockDirectionTwo() {
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * The checked Exception never leaves this method unwrapped. Callers receive a RuntimeException
     * whose cause carries the message "Failed".
     */
    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spinTenTimesThree() {
        for(int i=0;i<10;i++) {

        }
    }

    void checkClockDirectionThree() {
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    void spinTenTimesFour() {
        for(int i=0;i<10;i++) {

        }
    }

    /**
     * Identical counting loop; calling it has no effect beyond the time it takes.
     */
    void spinTenTimesFive() {
        for(int i=0;i<10;i++) {

        }
    }

    void throwWrappedFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Throws on every call, so any code after a call to it runs only inside a catch of
     * RuntimeException.
     */
    void throwWrappedFailureThree() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

}

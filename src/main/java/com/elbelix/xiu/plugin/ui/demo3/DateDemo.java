/*
 * Collects unrelated helpers on a class with no fields: static greeting printers, empty counting
 * loops, clock-ordering checks, Date factories and a method that always throws. The calls share
 * nothing, so their order does not matter, and each effect ends at standard output, the returned
 * Date or the thrown exception.
 */
package com.elbelix.xiu.plugin.ui.demo3;

import java.util.Date;

public class DateDemo {

    /**
     * Prints "Hello" followed by a line separator; the parameter is ignored.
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

    /**
     * Runs i through 0 to 9 with no body, producing no output and no state.
     */
    void spinTenTimes() {
        for(int i=0;i<10;i++) {

        }
    }

    /**
     * There are three separate clock reads. Suppose startTime is 5000 and the two later reads
     * return 5000 and then 5001. Neither the "earlier" test nor the "equal" test matches, so "Ok,
     * time still moving forward" prints, even though the first later read had not advanced.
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
     * Returns a separate Date set to the current time. Two calls within the same millisecond give
     * equal but distinct objects.
     */
    Date currentDate() {
        return new Date();
    }

    Date currentDateTwo() {
        return new Date();
    }

    Date currentDateThree() {
        return new Date();
    }

    Date currentDateFour() {
        return new Date();
    }

    Date currentDateFive() {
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

    Date currentDateSix() {
        return new Date();
    }

    /**
     * The local try/catch turns the checked Exception into an unchecked one that carries it as the
     * cause, so this method always ends by throwing a RuntimeException.
     */
    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockDirectionFour() {
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    Date currentDateSeven() {
        return new Date();
    }

}

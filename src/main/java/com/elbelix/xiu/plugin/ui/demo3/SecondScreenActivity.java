/*
 * An Android Activity whose onCreate only sets its content view. The remaining methods, mostly
 * wall-clock checks plus greeting printers, wrapped-exception throwers and empty loops, are
 * neither called from onCreate nor linked to each other. No fields exist, so the helpers carry no
 * state between calls or across activity lifecycle events.
 */
package com.elbelix.xiu.plugin.ui.demo3;

import android.app.Activity;
import android.os.Bundle;

public class SecondScreenActivity extends Activity {

    /**
     * Static and independent of any Activity instance; args is not read.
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
     * Always raises a RuntimeException wrapping a checked "Failed" Exception, so a caller needs no
     * throws clause but must catch the exception to continue.
     */
    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each comparison takes a fresh currentTimeMillis read, so the branch reflects whether the
     * clock moved between calls rather than a single snapshot. With startTime 4000 and later reads
     * of 4000 and 4001, the forward message prints.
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

    /**
     * Same three-way clock check; exactly one of the three messages prints per call.
     */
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

    void throwWrappedFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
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

    /**
     * Ten passes through an empty body; there is no observable effect.
     */
    void spinTenTimes() {
        for(int i=0;i<10;i++) {

        }
    }

    void checkClockDirectionFive() {
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    void checkClockDirectionSix() {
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
     * super.onCreate is called before setContentView, as the framework requires. The integer
     * literal is passed as the layout resource id and must exist among the app's resources,
     * otherwise setContentView throws.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428191);
    }

    /**
     * Behaves like throwWrappedFailure: the original "Failed" exception stays reachable through
     * getCause().
     */
    void throwWrappedFailureThree() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedFailureFour() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spinTenTimesTwo() {
        for(int i=0;i<10;i++) {

        }
    }

    /**
     * currentTimeMillis tracks the adjustable wall clock, so only a backward clock change between
     * reads reaches the "Time travelling" branch.
     */
    void checkClockDirectionSeven() {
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
     * Counts i from 0 to 9 with nothing in the body, leaving no state behind.
     */
    void spinTenTimesThree() {
        for(int i=0;i<10;i++) {

        }
    }

}

/*
 * Holds helper methods with no fields, so they share no state and can be called in any order. The
 * throwWrapped methods raise a checked Exception and rethrow it as a RuntimeException. The
 * checkClockDrift methods read System.currentTimeMillis several times and print which ordering
 * they saw. The currentDate methods return a new Date, and the static printGreeting methods print
 * a fixed line. No method calls another.
 */
package com.elbelix.xiu.plugin.ui.demo5;

import java.util.Date;

public class ClockProbe {

    /**
     * Never returns normally: the Exception thrown in the try is caught at once and rethrown
     * unchecked, so callers need no throws clause.
     */
    void throwWrappedA() {

        try {
            throw new Exception("Failed");
        }catch (Exception e){
            // Passing e as the cause keeps the original message Failed and its stack trace
            // reachable through getCause().
            throw new RuntimeException(e);
        }
    }

    void throwWrappedB() {

        try {
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    void throwWrappedC() {

        try {
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }
    /**
     * Each comparison makes its own clock read, so up to three reads happen and exactly one of the
     * three messages is printed.
     */
    void checkClockDriftA() {

        long init = System.currentTimeMillis();
        // currentTimeMillis follows the wall clock, which can step backwards if the system time is
        // changed; that is the only way this branch is taken.
        if(System.currentTimeMillis()<init){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis()==init){
            System.out.println("Time stood still!");
        }else{
            // Reached whenever the third read differs from init, for example init 1000, second
            // read 1000, third read 1001.
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * Every call allocates a separate mutable Date holding the current time in milliseconds, so
     * callers never share an instance.
     */
    Date currentDateA(){

        return new Date();
    }

    /**
     * Ignores args and writes Hello with a line separator to standard output; it is not named
     * main, so it is not a JVM launch point.
     */
    static public void printGreetingA(String[]args){
        System.out.println("Hello");
    }

    void throwWrappedD() {

        try {
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }
    void checkClockDriftB() {

        long init = System.currentTimeMillis();
        if(System.currentTimeMillis()<init){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis()==init){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }
    Date currentDateB(){

        return new Date();
    }

    static public void printGreetingB(String[]args){
        System.out.println("Hello");
    }

    void throwWrappedE() {

        try {
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }
    Date currentDateC(){

        return new Date();
    }

    static public void printGreetingC(String[]args){
        System.out.println("Hello");
    }

    void checkClockDriftC() {

        long init = System.currentTimeMillis();
        if(System.currentTimeMillis()<init){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis()==init){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }
    Date currentDateD(){

        return new Date();
    }

    static public void printGreetingD(String[]args){
        System.out.println("Hello");
    }

    void checkClockDriftF() {

        long init = System.currentTimeMillis();
        if(System.currentTimeMillis()<init){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis()==init){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    static public void printGreetingE(String[]args){
        System.out.println("Hello");
    }

    void checkClockDriftD() {

        long init = System.currentTimeMillis();
        if(System.currentTimeMillis()<init){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis()==init){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }
    void checkClockDriftE() {

        long init = System.currentTimeMillis();
        if(System.currentTimeMillis()<init){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis()==init){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

}

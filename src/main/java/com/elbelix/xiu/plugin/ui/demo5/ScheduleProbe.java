/*
 * Groups helpers with no fields that share no state and do not call one another. Two compare
 * successive System.currentTimeMillis reads and print the result, several return a new Date or
 * throw a wrapped RuntimeException, two run an empty loop and the static ones print Hello.
 */
package com.elbelix.xiu.plugin.ui.demo5;

import java.util.Date;

public class ScheduleProbe {
    
    /**
     * Returns a new mutable Date on each call, set to the time of the call to the millisecond.
     */
    Date currentDateC(){

        return new Date();
    }

    /**
     * A single stored baseline is compared against fresh reads, so the message reflects at most
     * three readings taken within this call.
     */
    void checkClockDriftA() {

        long init = System.currentTimeMillis();
        if(System.currentTimeMillis()<init){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis()==init){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedD() {

        try {
            throw new Exception("Failed");
        }catch (Exception e){
            // The original exception is kept as the cause, so its Failed message appears in the
            // RuntimeException's stack trace.
            throw new RuntimeException(e);
        }
    }

    static public void printGreetingB(String[]args){
        System.out.println("Hello");
    }

    void throwWrappedA() {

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

    void spinIdleB() {

        for(int i=0;i<10;i++){}
    }
    
    Date currentDateB(){

        return new Date();
    }

    Date currentDateF(){

        return new Date();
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

    Date currentDateE(){

        return new Date();
    }

    Date currentDateA(){

        return new Date();
    }

    void spinIdleA() {

        for(int i=0;i<10;i++){}
    }
    
    /**
     * Static and independent of any instance; args is never read, so even a null array does no
     * harm.
     */
    static public void printGreetingA(String[]args){
        System.out.println("Hello");
    }

    void throwWrappedB() {

        try {
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    static public void printGreetingC(String[]args){
        System.out.println("Hello");
    }

    void throwWrappedE() {

        try {
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    void throwWrappedG() {

        try {
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    Date currentDateD(){

        return new Date();
    }

    void throwWrappedF() {

        try {
            // Same pattern as the other throwWrapped methods: the catch turns this into an
            // unchecked exception.
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

}

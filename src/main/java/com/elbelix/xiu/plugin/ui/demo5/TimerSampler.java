/*
 * Holds helpers with no fields: several return a new Date, several throw a wrapped
 * RuntimeException, one compares successive clock reads, two run an empty loop and seven static
 * ones print Hello. None calls another, so they can be used in any order.
 */
package com.elbelix.xiu.plugin.ui.demo5;

import java.util.Date;

public class TimerSampler {

    Date currentDateB(){

        return new Date();
    }

    void throwWrappedC() {

        try {
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    Date currentDateF(){

        return new Date();
    }

    void checkClockDriftA() {

        long init = System.currentTimeMillis();
        // Each branch test calls currentTimeMillis again, so the equality check uses a later
        // reading than this one.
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
            throw new RuntimeException(e);
        }
    }

    Date currentDateE(){

        return new Date();
    }

    static public void printGreetingD(String[]args){
        System.out.println("Hello");
    }

    void spinIdleA() {

        // Ten empty iterations; the method has no result and no side effects.
        for(int i=0;i<10;i++){}
    }
    
    void throwWrappedA() {

        try {
            throw new Exception("Failed");
        }catch (Exception e){
            // Passing e keeps the original Failed exception as the cause for callers to inspect.
            throw new RuntimeException(e);
        }
    }

    static public void printGreetingF(String[]args){
        System.out.println("Hello");
    }

    void throwWrappedB() {

        try {
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    Date currentDateD(){

        return new Date();
    }

    static public void printGreetingE(String[]args){
        System.out.println("Hello");
    }

    void spinIdleB() {

        for(int i=0;i<10;i++){}
    }
    
    static public void printGreetingB(String[]args){
        System.out.println("Hello");
    }

    Date currentDateA(){

        return new Date();
    }

    Date currentDateC(){

        return new Date();
    }

    static public void printGreetingA(String[]args){
        System.out.println("Hello");
    }

    static public void printGreetingC(String[]args){
        System.out.println("Hello");
    }

    /**
     * Like the other printGreeting methods, it ignores args and prints Hello once per call.
     */
    static public void printGreetingG(String[]args){
        System.out.println("Hello");
    }

}

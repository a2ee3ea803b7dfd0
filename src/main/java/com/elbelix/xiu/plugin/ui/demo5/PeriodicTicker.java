/*
 * Bundles helpers with no fields that share no state: seven spinIdle methods each run an empty
 * ten-pass loop, and the checkClockDrift pair compares successive clock reads. The rest return a
 * fresh Date, throw a wrapped RuntimeException or print Hello. Any method may be called alone and
 * in any order.
 */
package com.elbelix.xiu.plugin.ui.demo5;

import java.util.Date;

public class PeriodicTicker {

    void checkClockDriftB() {

        long init = System.currentTimeMillis();
        // A result below init means the wall clock was stepped back between the two reads.
        if(System.currentTimeMillis()<init){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis()==init){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedB() {

        try {
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    Date currentDateA(){

        return new Date();
    }

    void spinIdleD() {

        // Ten iterations with i from 0 to 9; nothing is read or written, so the call only costs
        // time.
        for(int i=0;i<10;i++){}
    }
    
    void spinIdleF() {

        for(int i=0;i<10;i++){}
    }
    
    Date currentDateB(){

        return new Date();
    }

    void spinIdleB() {

        for(int i=0;i<10;i++){}
    }
    
    void spinIdleC() {

        for(int i=0;i<10;i++){}
    }
    
    void spinIdleG() {

        for(int i=0;i<10;i++){}
    }
    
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

    Date currentDateD(){

        return new Date();
    }

    static public void printGreetingD(String[]args){
        System.out.println("Hello");
    }

    static public void printGreetingB(String[]args){
        System.out.println("Hello");
    }

    static public void printGreetingC(String[]args){
        System.out.println("Hello");
    }

    void throwWrappedA() {

        try {
            throw new Exception("Failed");
        }catch (Exception e){
            // Wrapping converts the checked Exception to an unchecked one, which is why the method
            // declares no throws clause.
            throw new RuntimeException(e);
        }
    }

    Date currentDateC(){

        return new Date();
    }

    void spinIdleE() {

        for(int i=0;i<10;i++){}
    }
    
    static public void printGreetingA(String[]args){
        System.out.println("Hello");
    }

    void throwWrappedC() {

        try {
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    void spinIdleA() {

        // Same empty ten-pass loop as the other spinIdle methods; it returns without any result or
        // side effect.
        for(int i=0;i<10;i++){}
    }

}

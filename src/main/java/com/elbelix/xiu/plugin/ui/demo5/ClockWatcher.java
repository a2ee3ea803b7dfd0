/*
 * Gathers many copies of a few small routines in two formatting styles: clock comparisons that
 * print which way time appears to move, Date factories, empty ten-pass loops, static greeting
 * printers and methods that throw a checked exception and rethrow it as unchecked. The class has
 * no fields; every method works only with locals and the system clock, and none calls another, so
 * instances carry no state and the methods may run in any order or on any thread.
 */
package com.elbelix.xiu.plugin.ui.demo5;

import java.util.Date;

public class ClockWatcher {

    public static void hail(String argv[])
    {
        System.out.println("Hello");

    }

    void auditClock() {

        // duration holds a single clock reading taken at entry, not an elapsed time; each test
        // below compares a fresh reading against it.
        long duration = System.currentTimeMillis();
        // The less-than branch runs only if the wall clock was set back between readings; for
        // example, a baseline of 2000 and a later reading of 1990 print the travelling message.
        if ( System.currentTimeMillis() < duration )
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == duration )
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }

    }

    void idleLoop()
    {
        for (int index = 0; index < 10; index++) {

            }
    }

    /**
     * Returns a new Date for the current instant; two calls within the same millisecond give equal
     * but distinct objects.
     */
    Date makeDate()
    {
        Date dt = new Date();
        return dt;
    }

    Date createDate()
    {
        Date dt = new Date();
        return dt;
    }

    void repeatTen()
    {
        for (int index = 0; index < 10; index++) {

            }
    }

    void compareClock() {

        long duration = System.currentTimeMillis();
        if ( System.currentTimeMillis() < duration )
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == duration )
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }

    }

    void checkClockDrift() {

        long duration = System.currentTimeMillis();
        if ( System.currentTimeMillis() < duration )
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == duration )
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }

    }

    void countLoop()
    {
        for (int index = 0; index < 10; index++) {

            }
    }

    /**
     * The local e1 exists only to be thrown; the caught exception is passed as the cause, so the
     * Failed message stays reachable through getCause.
     */
    void rethrowError()
    {
        try {

            throw new Exception("Failed");
        } catch (Exception e) {
            RuntimeException e1 = new RuntimeException(e);
            throw e1;
        }


    }

    void wrapError()
    {
        try {

            throw new Exception("Failed");
        } catch (Exception ex) {
            RuntimeException exception = new RuntimeException(ex);
            throw exception;
        }


    }

    void throwWrapped()
    {
        try {

            throw new Exception("Failed");
        } catch (Exception ex) {
            RuntimeException e = new RuntimeException(ex);
            throw e;
        }


    }

    void inspectClock() {

        long duration = System.currentTimeMillis();
        if ( System.currentTimeMillis() < duration )
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == duration )
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * Static and ignores argv, so calling it with an empty array or null prints the same Hello.
     */
    public static void salute(String argv[])
    {
        System.out.println("Hello");

    }

    void rethrowFailure()
    {
        try {

            throw new Exception("Failed");
        } catch (Exception e) {
            RuntimeException wrapped = new RuntimeException(e);
            throw wrapped;
        }


    }

    public static void wave(String argv[])
    {
        System.out.println("Hello");

    }

    public static void greet(String argv[])
    {
        System.out.println("Hello");

    }

    void checkTime() {

        long duration = System.currentTimeMillis();
        if ( System.currentTimeMillis() < duration )
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if ( System.currentTimeMillis() == duration )
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }

    }

    public static void nod(String argv[])
    {
        System.out.println("Hello");

    }

    void spinTen()
    {
        for (int index = 0; index < 10; index++) {

            }
    }


    /**
     * Same behaviour as the other greeting methods in this class, written in a compact style with
     * the String[] array syntax.
     */
    static public void printGreetingB(String[]args){
        System.out.println("Hello");
    }

    /**
     * Compact form of the clock check: init is the baseline, and each condition still takes its
     * own reading, so a baseline of 700 with readings of 700 and then 701 prints the forward
     * message.
     */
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

    /**
     * Returns the new Date directly without a local; behaviour matches the earlier Date factories.
     */
    Date currentDateD(){

        return new Date();
    }

    /**
     * Throws the wrapping RuntimeException straight from the catch, so the method cannot return
     * normally and needs no throws clause.
     */
    void throwWrappedD() {

        try {
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    void throwWrappedE() {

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

    void throwWrappedF() {

        try {
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    Date currentDateE(){

        return new Date();
    }

    Date currentDateB(){

        return new Date();
    }

    /**
     * Ten passes with i from 0 to 9 and an empty body; the loop variable is not visible after the
     * loop.
     */
    void spinIdleA() {

        for(int i=0;i<10;i++){}
    }
    
    void spinIdleB() {

        for(int i=0;i<10;i++){}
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

    /**
     * Prints Hello regardless of args; nothing is read from the array.
     */
    static public void printGreetingA(String[]args){
        System.out.println("Hello");
    }

    void throwWrappedA() {

        try {
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    void spinIdleC() {

        for(int i=0;i<10;i++){}
    }
    
    Date currentDateA(){

        return new Date();
    }

    Date currentDateC(){

        return new Date();
    }

    void throwWrappedB() {

        try {
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

}

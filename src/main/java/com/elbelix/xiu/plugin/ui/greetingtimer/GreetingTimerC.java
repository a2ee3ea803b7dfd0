/*
 * Holds stand-alone helpers with no fields, no shared state and no required call order. The static
 * methods each print one fixed greeting line, and the rest build a Date from the current clock,
 * compare repeated clock reads, rethrow a checked exception as an unchecked one, or run an empty
 * counting loop.
 */
package com.elbelix.xiu.plugin.ui.greetingtimer;

import java.util.Date;

public class GreetingTimerC {

  /**
   * The args parameter is never read, so any array, including null, prints the same single line.
   */
  public static void printHelloA (final String[] args) {
    System.out.println("Hello");
  } 
  

  public static void printHelloB (final String[] args) {
    System.out.println("Hello");
  } 
  

  public static void printHelloC (final String[] args) {
    System.out.println("Hello");
  } 
  

  public static void printHelloD (final String[] args) {
    System.out.println("Hello");
  } 
  

  public static void printHelloE (final String[] args) {
    System.out.println("Hello");
  } 
  


  /**
   * Every call ends by throwing: the checked Exception is caught at once and rethrown as a
   * RuntimeException carrying it as the cause, so callers need no throws clause yet can still
   * reach the "Failed" message through getCause.
   */
  void throwWrappedA () {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    } 
  } 


  Date createDateA () {
    // Create a new Date object
    Date date = new Date();
    // Return the created Date object 
    return date;
  } 
  

  void throwWrappedB () {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    } 
  } 


  void throwWrappedC () {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    } 
  } 


  void throwWrappedD () {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    } 
  } 


  /**
   * The branch taken depends on when the millisecond ticks. With t1 = 1000, a first comparison
   * read of 1000 skips the first branch, and if the second read is 1001 the equality fails and the
   * last message prints, even though time advanced only between the comparisons.
   */
  void checkTimeA () {
    long t1 = System.currentTimeMillis();
    // Each comparison reads the clock again
    if (System.currentTimeMillis() < t1) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t1) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    } 
  } 


  void checkTimeB () {
    long t1 = System.currentTimeMillis();
    // Each comparison reads the clock again
    if (System.currentTimeMillis() < t1) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t1) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    } 
  } 


  void checkTimeC () {
    long t1 = System.currentTimeMillis();
    // Each comparison reads the clock again
    if (System.currentTimeMillis() < t1) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t1) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    } 
  } 


  void checkTimeD () {
    long t1 = System.currentTimeMillis();
    // Each comparison reads the clock again
    if (System.currentTimeMillis() < t1) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t1) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    } 
  } 


  void throwWrappedE () {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    } 
  } 


  void throwWrappedF () {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    } 
  } 


  /**
   * The loop counts i from 0 to 9 and does nothing else, so it returns no result and changes no
   * state.
   */
  void spinLoopA () {
    for (int i = 0; i < 10; ++i) {
    } 
  } 


  void spinLoopB () {
    for (int i = 0; i < 10; ++i) {
    } 
  } 


  /**
   * Each call returns a new Date holding the clock time at construction; two calls within the same
   * millisecond give distinct objects that still compare equal.
   */
  Date createDateB () {
    // Create a new Date object
    Date date = new Date();
    // Return the created Date object 
    return date;
  } 
  

  Date createDateC () {
    // Create a new Date object
    Date date = new Date();
    // Return the created Date object 
    return date;
  } 
  

}

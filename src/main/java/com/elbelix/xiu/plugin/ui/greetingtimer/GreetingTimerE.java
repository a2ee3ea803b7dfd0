package com.elbelix.xiu.plugin.ui.greetingtimer;

import java.util.Date;

/**
 * No fields; instances differ only in identity.
 */
public class GreetingTimerE {

  /**
   * Output is the same for any args, including null.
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
  

  public static void printHelloF (final String[] args) {
    System.out.println("Hello");
  } 
  


  /**
   * Always ends with an unchecked exception; getCause() returns the wrapped "Failed" Exception.
   */
  void throwWrappedA () {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    } 
  } 


  void checkTimeA () {
    // The reference reading; both conditions below compare a newer reading against it.
    long t1 = System.currentTimeMillis();
    // Each comparison reads the clock again
    if (System.currentTimeMillis() < t1) {
      // Only a backward jump in wall-clock time, such as a system time change, gets here.
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t1) {
      System.out.println("Time stood still!");
    } else {
      // Here the second fresh read is later than t1, usually because at least one millisecond
      // passed.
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


  /**
   * Each call returns its own Date set to the current time, so results may be changed freely.
   */
  Date createDateA () {
    // Create a new Date object
    Date date = new Date();
    // Return the created Date object 
    return date;
  } 
  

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
  

  Date createDateD () {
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


  /**
   * i runs 0 to 9 through an empty body; the method has no effect beyond the time spent.
   */
  void spinLoopA () {
    for (int i = 0; i < 10; ++i) {
    } 
  } 


  void spinLoopB () {
    for (int i = 0; i < 10; ++i) {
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


  Date createDateE () {
    // Create a new Date object
    Date date = new Date();
    // Return the created Date object 
    return date;
  } 
  

  Date createDateF () {
    // Create a new Date object
    Date date = new Date();
    // Return the created Date object 
    return date;
  } 
  

  Date createDateG () {
    // Create a new Date object
    Date date = new Date();
    // Return the created Date object 
    return date;
  } 
  

}

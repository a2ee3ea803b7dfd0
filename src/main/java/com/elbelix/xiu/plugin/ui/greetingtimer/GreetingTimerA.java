package com.elbelix.xiu.plugin.ui.greetingtimer;

import java.util.Date;

/**
 * Declares no fields, so instances hold no state.
 */
public class GreetingTimerA {

  /**
   * The args array is never read, so null or empty input prints the same line.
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
  

  public static void printHelloG (final String[] args) {
    System.out.println("Hello");
  } 
  

  /**
   * Empty body: i runs 0 to 9, then the method returns with nothing changed.
   */
  void spinLoopA () {
    for (int i = 0; i < 10; ++i) {
    } 
  } 


  void spinLoopB () {
    for (int i = 0; i < 10; ++i) {
    } 
  } 


  void spinLoopC () {
    for (int i = 0; i < 10; ++i) {
    } 
  } 


  /**
   * Each call yields a fresh, mutable Date holding the current time in milliseconds.
   */
  Date createDateA () {
    // Create a new Date object
    Date date = new Date();
    // Return the created Date object 
    return date;
  } 
  

  void checkTimeA () {
    // Read first, since both later clock readings are compared against this value.
    long t1 = System.currentTimeMillis();
    // Each comparison reads the clock again
    if (System.currentTimeMillis() < t1) {
      // Only reached if the wall clock was set back between the two reads.
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t1) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    } 
  } 


  Date createDateB () {
    // Create a new Date object
    Date date = new Date();
    // Return the created Date object 
    return date;
  } 
  

  /**
   * Never returns normally; callers get an unchecked exception whose getCause() is the "Failed"
   * one.
   */
  void throwWrappedA () {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    } 
  } 


  void throwWrappedB () {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    } 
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
  

  void spinLoopD () {
    for (int i = 0; i < 10; ++i) {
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


  Date createDateE () {
    // Create a new Date object
    Date date = new Date();
    // Return the created Date object 
    return date;
  } 
  

}

package com.elbelix.xiu.plugin.ui.greetingtimer;

import java.util.Date;

/**
 * Declares no fields; its static methods and instance methods share no state.
 */
public class GreetingTimerF {

  /**
   * Ignores args, so an empty or null array is fine.
   */
  public static void printHelloA (final String[] args) {
    System.out.println("Hello");
  } 
  

  public static void printHelloB (final String[] args) {
    System.out.println("Hello");
  } 
  

  /**
   * Returns a new mutable Date per call, capturing the instant of the call to the millisecond.
   */
  Date createDateA () {
    // Create a new Date object
    Date date = new Date();
    // Return the created Date object 
    return date;
  } 
  

  /**
   * Cannot return normally; it throws RuntimeException wrapping the "Failed" Exception as its
   * cause.
   */
  void throwWrappedA () {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    } 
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
  

  void checkTimeA () {
    // Must be taken before the checks, as they compare fresh readings against this value.
    long t1 = System.currentTimeMillis();
    // Each comparison reads the clock again
    if (System.currentTimeMillis() < t1) {
      // Requires the wall clock to be set back after t1 was read.
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t1) {
      // Prints when the second fresh read lands in the same millisecond as t1.
      System.out.println("Time stood still!");
    } else {
      // Printed when the second fresh read is past t1, even if the first equalled it.
      System.out.println("Ok, time still moving forward");
    } 
  } 


  /**
   * Ten iterations with i from 0 to 9 and an empty body.
   */
  void spinLoopA () {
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


  Date createDateD () {
    // Create a new Date object
    Date date = new Date();
    // Return the created Date object 
    return date;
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


  void spinLoopB () {
    for (int i = 0; i < 10; ++i) {
    } 
  } 


  void spinLoopC () {
    for (int i = 0; i < 10; ++i) {
    } 
  } 


  Date createDateE () {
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


  void throwWrappedE () {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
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


  void spinLoopD () {
    for (int i = 0; i < 10; ++i) {
    } 
  } 


}

/*
 * Prints a fixed greeting, compares successive wall-clock readings, builds Date objects for the
 * current instant, runs a bounded counting loop and raises wrapped exceptions, each in small
 * stand-alone routines. The class declares no fields and no method calls another, so any method
 * can be invoked in any order and on any instance without setup.
 */
package com.elbelix.plugin.ui.diagnostics;

import java.util.Date;

public class ClockProbe {
	
	/**
	 * params is never read, so a null or empty array gives the same result: Hello plus a line
	 * separator on standard output.
	 */
	public static void sayHello1(String[] params) {
		
		System.out.println("Hello");
	}

	public static void sayHello2(String[] params) {
		
		System.out.println("Hello");
	}

	public static void sayHello3(String[] params) {
		
		System.out.println("Hello");
	}

	public static void sayHello4(String[] params) {
		
		System.out.println("Hello");
	}

	public static void sayHello5(String[] params) {
		
		System.out.println("Hello");
	}

	public static void sayHello6(String[] params) {
		
		System.out.println("Hello");
	}

	public static void sayHello7(String[] params) {
		
		System.out.println("Hello");
	}

	void throwFailure1() {
		
		// The checked Exception is caught straight away and wrapped, so no throws clause is
		// needed, yet every call ends in a RuntimeException whose cause carries the message
		// Failed.
		try {
			
			throw new Exception("Failed");
		} catch (Exception e) {
			
			throw new RuntimeException(e);
		}
	}

	void checkTimeProgress1() {
		
		long started = System.currentTimeMillis();
		
		// Each comparison reads the clock again, so the branches test different instants: with
		// started = 1000, a second read of 1000 skips this branch, and a third read of 1001 then
		// prints the forward message although the clock had not moved at the second read.
		if (System.currentTimeMillis() < started)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == started)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	Date currentDate1() {
		
		return new Date();
	}

	Date currentDate2() {
		
		return new Date();
	}

	void checkTimeProgress2() {
		
		long started = System.currentTimeMillis();
		
		if (System.currentTimeMillis() < started)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == started)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	void checkTimeProgress3() {
		
		long started = System.currentTimeMillis();
		
		if (System.currentTimeMillis() < started)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == started)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	void spinLoop() {
		
		int count = 0;
		
		while (count < 10)
			count += 1;
	}

	void throwFailure2() {
		
		try {
			
			throw new Exception("Failed");
		} catch (Exception e) {
			
			throw new RuntimeException(e);
		}
	}

	void checkTimeProgress4() {
		
		long started = System.currentTimeMillis();
		
		if (System.currentTimeMillis() < started)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == started)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	Date currentDate3() {
		
		return new Date();
	}

	void throwFailure3() {
		
		try {
			
			throw new Exception("Failed");
		} catch (Exception e) {
			
			throw new RuntimeException(e);
		}
	}

	Date currentDate4() {
		
		return new Date();
	}

	void checkTimeProgress5() {
		
		long started = System.currentTimeMillis();
		
		if (System.currentTimeMillis() < started)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == started)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}
}

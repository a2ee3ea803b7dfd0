/*
 * Supplies static methods that print a greeting and instance helpers that return the current time
 * as a Date, throw a RuntimeException around a checked Exception, print how the millisecond clock
 * moved between reads, and count up to ten. With no fields and no calls between methods, each call
 * stands on its own.
 */
package com.elbelix.plugin.ui.diagnostics;

import java.util.Date;

public class ReportHelper {

	/**
	 * params is not read, so callers may pass null or an empty array and still get Hello printed
	 * to standard output.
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

	Date currentDate1() {
		
		return new Date();
	}

	void throwFailure1() {
		
		try {
			
			throw new Exception("Failed");
		} catch (Exception e) {
			
			throw new RuntimeException(e);
		}
	}

	void checkTimeProgress1() {
		
		long started = System.currentTimeMillis();
		
		// Because the wall clock can be adjusted, the backward branch is reachable; the equality
		// branch is tested against a newer read than this one.
		if (System.currentTimeMillis() < started)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == started)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	void spinLoop1() {
		
		int count = 0;
		
		// Runs ten increments, leaving count at 10; the value is never returned or stored outside
		// the method.
		while (count < 10)
			count += 1;
	}

	void spinLoop2() {
		
		int count = 0;
		
		while (count < 10)
			count += 1;
	}

	void spinLoop3() {
		
		int count = 0;
		
		while (count < 10)
			count += 1;
	}

	Date currentDate2() {
		
		return new Date();
	}

	Date currentDate3() {
		
		return new Date();
	}

	Date currentDate4() {
		
		return new Date();
	}

	void throwFailure2() {
		
		try {
			
			throw new Exception("Failed");
		} catch (Exception e) {
			
			throw new RuntimeException(e);
		}
	}

	void spinLoop4() {
		
		int count = 0;
		
		while (count < 10)
			count += 1;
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

	void throwFailure3() {
		
		try {
			
			throw new Exception("Failed");
		} catch (Exception e) {
			
			throw new RuntimeException(e);
		}
	}

	Date currentDate5() {
		
		return new Date();
	}
}

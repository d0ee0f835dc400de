/*
 * A checked exception that carries only a message string.
 */
package com.google.research.reflection.cache;

public class InvalidModelException extends Exception {
	public InvalidModelException(String message) {
		super(message);
	}
}

package com.google.android.nowdev;

import java.io.UnsupportedEncodingException;

class StringBytes {
	static final byte[] dataD = toBytes("");
	static final byte[] dataE = toBytes("");
	static final byte[] dataF = toBytes("");
	static final byte[] dataG = toBytes("");
	static final byte[] dataH = toBytes("");

	private static byte[] toBytes(String str) {
		try {
			return str.getBytes("");
		} catch (UnsupportedEncodingException unsupportedencodingexception) {
			throw new AssertionError(unsupportedencodingexception);
		}
	}
}

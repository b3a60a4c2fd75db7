/*
 * toString returns only the message.
 */
package com.vivo.mobilead.model;

/** Stand-in for vivo's ad SDK error: a message. */
public class VivoAdError {
	private final String msg;
	public VivoAdError(String msg) { this.msg = msg; }
	@Override
	public String toString() { return msg; }
}

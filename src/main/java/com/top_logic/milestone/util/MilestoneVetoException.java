/*
 * Checked, so every caller of setStartEnd must handle a listener's refusal.
 */
package com.top_logic.milestone.util;

/**
 * Thrown by a {@link MilestoneVetoListener} to stop a change of a range's start or end.
 */
public class MilestoneVetoException extends Exception {

	public MilestoneVetoException(String aMessage) {
		super(aMessage);
	}
}

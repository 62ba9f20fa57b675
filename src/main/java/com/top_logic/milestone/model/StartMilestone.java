package com.top_logic.milestone.model;

/**
 * The milestone that marks the start of its {@link MSRange}.
 */
public interface StartMilestone extends Milestone {
	// Marker only.
}

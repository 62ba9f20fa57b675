package com.top_logic.milestone.model;

/**
 * The milestone that marks the end of its {@link MSRange}.
 */
public interface EndMilestone extends Milestone {
	// Marker only.
}

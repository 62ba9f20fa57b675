package com.top_logic.milestone.model;

/**
 * Something that holds milestones, such as a {@link MSRange}.
 */
public interface MilestoneHolder {
	// Marker only.
}

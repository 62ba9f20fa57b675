package com.top_logic.milestone.model;

import com.top_logic.milestone.util.MilestoneVetoException;

import java.util.Date;
import java.util.List;

/**
 * A time range, bounded by a {@link StartMilestone} and an {@link EndMilestone}, that holds the
 * milestones between them.
 */
public interface MSRange extends MilestoneHolder {

	/**
	 * @throws IllegalStateException if the range has no start.
	 */
	Date getStartDate() throws IllegalStateException;

	/**
	 * @throws IllegalStateException if the range has no end.
	 */
	Date getEndDate() throws IllegalStateException;

	/**
	 * Moves start and end to the begin of aStartDate's day and the end of anEndDate's day.
	 * 
	 * @throws IllegalArgumentException if a date is null, the start is after the end, or a milestone
	 *         of this range would lie outside.
	 * @throws MilestoneVetoException if a veto listener refuses the change.
	 */
	void setStartEnd(Date aStartDate, Date anEndDate) throws IllegalArgumentException, MilestoneVetoException;

	/**
	 * Adds a milestone at noon of aDate's day.
	 * 
	 * @throws IllegalArgumentException if aDate is null or outside the range, or aName is empty.
	 * @throws IllegalStateException if the range has no start or end.
	 */
	Milestone addNewMilestone(Date aDate, String aName) throws IllegalArgumentException, IllegalStateException;

	/**
	 * @throws IllegalArgumentException if aMilestone is null or not in this range.
	 */
	boolean removeMilestone(Milestone aMilestone) throws IllegalArgumentException, IllegalStateException;

	/**
	 * @param includeStartEnd Whether the start and end milestones are included.
	 * @throws IllegalStateException if includeStartEnd is set and the range has no start or end.
	 */
	List<Milestone> getMilestones(boolean includeStartEnd) throws IllegalStateException;

	/**
	 * Moves aMilestone to noon of aNewDate's day.
	 * 
	 * @return false, with nothing changed, if aNewDate is outside the range.
	 * @throws IllegalArgumentException if a value is null or aMilestone is not in this range.
	 */
	boolean move(Milestone aMilestone, Date aNewDate) throws IllegalArgumentException;
}

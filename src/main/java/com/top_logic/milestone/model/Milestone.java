/*
 * Contract for a named, dated milestone of a range, with a reached flag and links to the
 * milestones before and after it. A link is one fact seen from both ends: adding or removing a
 * successor changes the other milestone's predecessors as well, and the reverse. The date has no
 * setter here; the range or the implementation places it.
 */
package com.top_logic.milestone.model;

import java.util.Collection;
import java.util.Date;

/**
 * A dated point within a {@link MSRange}, linked to the milestones that come before and after it.
 */
public interface Milestone {

	String getName();

	/**
	 * @throws IllegalArgumentException if aName is null or empty.
	 */
	void setName(String aName) throws IllegalArgumentException;

	/**
	 * Null in MilestoneImpl until a date is set.
	 */
	Date getDate();

	MSRange getMSRange();

	void setReached(boolean aFlag);

	boolean isReached();

	/**
	 * @return A read-only view of the milestones that follow this one.
	 */
	Collection<Milestone> getSuccessors();

	/**
	 * @return A read-only view of the milestones that precede this one.
	 */
	Collection<Milestone> getPredecessors();

	/**
	 * Links aMilestone as successor of this one, and this one as its predecessor.
	 * 
	 * @throws IllegalArgumentException if aMilestone is null, this one, or already a successor.
	 */
	void addSucessor(Milestone aMilestone) throws IllegalArgumentException;

	/**
	 * @throws IllegalArgumentException if aMilestone is null, this one, or no successor.
	 */
	void removeSucessor(Milestone aMilestone) throws IllegalArgumentException;

	/**
	 * Links aMilestone as predecessor of this one, and this one as its successor.
	 * 
	 * @throws IllegalArgumentException if aMilestone is null, this one, or already a predecessor.
	 */
	void addPredecessor(Milestone aMilestone) throws IllegalArgumentException;

	/**
	 * @throws IllegalArgumentException if aMilestone is null, this one, or no predecessor.
	 */
	void removePredecessor(Milestone aMilestone) throws IllegalArgumentException;
}

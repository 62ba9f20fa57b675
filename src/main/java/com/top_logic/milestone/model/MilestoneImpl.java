/*
 * Holds one milestone's name, date, reached flag and links to other milestones. setDate passes
 * every date through adjustDate, which subclasses override to fix the time of day, so the stored
 * date is never the raw one. Links are kept on both ends: addSucessor and removeSucessor change
 * this milestone's successors and the other's predecessors together, while the predecessor methods
 * check their own side and then hand over to the other milestone's successor method.
 */
package com.top_logic.milestone.model;

import com.top_logic.basic.DateUtil;
import com.top_logic.basic.StringServices;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;

/**
 * A plain milestone of a {@link MSRange}. Its links are kept on both milestones.
 */
public class MilestoneImpl implements Milestone {

	private final MSRange range;
	/**
	 * Both lists keep linking order and change only together with the other milestone's opposite
	 * list.
	 */
	private final Collection<Milestone> successors = new ArrayList<>();
	private final Collection<Milestone> predecessors = new ArrayList<>();
	private String name;
	private Date date;
	private boolean reached;

	/**
	 * Creates a milestone of aRange that has no date yet and is not reached.
	 * 
	 * @throws IllegalArgumentException if aName is null or empty.
	 */
	public MilestoneImpl(MSRange aRange, String aName) {
		range = aRange;
		setName(aName);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String aName) throws IllegalArgumentException {
		if (StringServices.isEmpty(aName)) {
			throw new IllegalArgumentException("A milestone needs a name.");
		}
		name = aName;
	}

	@Override
	public Date getDate() {
		return date;
	}

	/**
	 * Sets the date, placed on its day by {@link #adjustDate(Date)}.
	 */
	public void setDate(Date aDate) {
		// Noon for a plain milestone; the start and end subclasses give the begin and end of the
		// day instead.
		date = adjustDate(aDate);
	}

	/**
	 * A plain milestone lies at noon of its day.
	 */
	protected Date adjustDate(Date aDate) {
		return DateUtil.adjustToNoon(aDate);
	}

	@Override
	public MSRange getMSRange() {
		return range;
	}

	@Override
	public void setReached(boolean aFlag) {
		reached = aFlag;
	}

	@Override
	public boolean isReached() {
		return reached;
	}

	@Override
	public Collection<Milestone> getSuccessors() {
		return Collections.unmodifiableCollection(successors);
	}

	@Override
	public Collection<Milestone> getPredecessors() {
		return Collections.unmodifiableCollection(predecessors);
	}

	@Override
	public void addSucessor(Milestone aMilestone) throws IllegalArgumentException {
		// The check comes first, so a refused link changes neither side. aMilestone must be a
		// MilestoneImpl, since the cast reaches its private predecessor list.
		checkLink(aMilestone, successors, false);
		successors.add(aMilestone);
		((MilestoneImpl) aMilestone).predecessors.add(this);
	}

	@Override
	public void removeSucessor(Milestone aMilestone) throws IllegalArgumentException {
		checkLink(aMilestone, successors, true);
		successors.remove(aMilestone);
		((MilestoneImpl) aMilestone).predecessors.remove(this);
	}

	@Override
	public void addPredecessor(Milestone aMilestone) throws IllegalArgumentException {
		checkLink(aMilestone, predecessors, false);
		// Delegating lets the other milestone check its successors and update both lists; the
		// check above catches a link already seen from this side.
		aMilestone.addSucessor(this);
	}

	@Override
	public void removePredecessor(Milestone aMilestone) throws IllegalArgumentException {
		checkLink(aMilestone, predecessors, true);
		aMilestone.removeSucessor(this);
	}

	/**
	 * @throws IllegalArgumentException if aMilestone is null or this one, or its presence in
	 *         someLinks is not the expected one.
	 */
	private void checkLink(Milestone aMilestone, Collection<Milestone> someLinks, boolean isLinked) {
		// Example: if m2 is already a successor, addSucessor(m2) finds contains true against the
		// expected false and throws; removeSucessor of an unlinked milestone finds false against
		// the expected true.
		if (aMilestone == null || aMilestone == this || someLinks.contains(aMilestone) != isLinked) {
			throw new IllegalArgumentException("Invalid link between '" + name + "' and " + aMilestone);
		}
	}
}

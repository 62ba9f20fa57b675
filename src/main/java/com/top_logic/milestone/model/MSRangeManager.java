/*
 * Keeps one range: a start and an end milestone held apart from a list of plain milestones, plus
 * the veto listeners. The start and end come only from createMilestone and must exist before any
 * call that reads a bound, since start() and end() throw IllegalStateException otherwise. Adding
 * and moving a plain milestone checks the raw date against the stored bounds, then lets the
 * milestone put it at noon. setStartEnd makes every check before it changes anything, and it is
 * the only method that asks the veto listeners.
 */
package com.top_logic.milestone.model;

import com.top_logic.basic.StringServices;
import com.top_logic.knowledge.wrap.person.Person;
import com.top_logic.milestone.util.MilestoneVetoException;
import com.top_logic.milestone.util.MilestoneVetoListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The range of an owner's milestones, from its {@link StartMilestone} to its
 * {@link EndMilestone}.
 */
public class MSRangeManager implements MSRange {

	private final Person owner;
	/**
	 * Plain milestones only, in creation order; the start and end are kept in their own fields.
	 */
	private final List<MilestoneImpl> milestones = new ArrayList<>();
	/**
	 * Asked in registration order; a listener added twice is asked twice.
	 */
	private final List<MilestoneVetoListener> vetoListeners = new ArrayList<>();
	private StartMilestoneImpl start;
	private EndMilestoneImpl end;

	public MSRangeManager(Person anOwner) {
		owner = anOwner;
	}

	/**
	 * Creates a milestone of the given type in this range: "StartMilestone" becomes its start,
	 * "EndMilestone" its end, "Milestone" one of its plain milestones.
	 * 
	 * @throws IllegalArgumentException for another type name, or an empty name.
	 */
	public Milestone createMilestone(String aName, String aTypeName) {
		// A second call for the same bound replaces the earlier start or end; the new milestone
		// has no date until setDate is called.
		if ("StartMilestone".equals(aTypeName)) {
			return start = new StartMilestoneImpl(this, aName);
		}
		if ("EndMilestone".equals(aTypeName)) {
			return end = new EndMilestoneImpl(this, aName);
		}
		if ("Milestone".equals(aTypeName)) {
			MilestoneImpl result = new MilestoneImpl(this, aName);
			milestones.add(result);
			return result;
		}
		throw new IllegalArgumentException("Unknown milestone type: " + aTypeName);
	}

	@Override
	public Date getStartDate() throws IllegalStateException {
		return start().getDate();
	}

	@Override
	public Date getEndDate() throws IllegalStateException {
		return end().getDate();
	}

	@Override
	public void setStartEnd(Date aStartDate, Date anEndDate) throws IllegalArgumentException, MilestoneVetoException {
		// The order check is on the raw dates, so a start of 15:00 and an end of 09:00 on the same
		// day are refused, although they would adjust to the begin and end of that day.
		if (aStartDate == null || anEndDate == null || aStartDate.after(anEndDate)) {
			throw new IllegalArgumentException("Invalid range from " + aStartDate + " to " + anEndDate);
		}
		// Each bound is adjusted by its own milestone's rule before the checks. A start of 10
		// March 15:30 becomes the begin of 10 March and an end of 12 March 08:00 becomes the end
		// of 12 March, so a milestone at 12 March 12:00 still fits.
		Date newStart = start().adjustDate(aStartDate);
		Date newEnd = end().adjustDate(anEndDate);
		for (Milestone milestone : milestones) {
			if (milestone.getDate().before(newStart) || milestone.getDate().after(newEnd)) {
				throw new IllegalArgumentException("Milestone '" + milestone.getName() + "' would lie outside the range.");
			}
		}
		// Listeners see the adjusted dates, and the first veto ends the call before either bound
		// is set, so a refused change leaves both dates as they were.
		for (MilestoneVetoListener listener : vetoListeners) {
			listener.checkStartEnd(this, newStart, newEnd);
		}
		start().setDate(newStart);
		end().setDate(newEnd);
	}

	@Override
	public Milestone addNewMilestone(Date aDate, String aName) throws IllegalArgumentException, IllegalStateException {
		// isInRange throws IllegalStateException if a bound is missing. Bounds are inclusive, so
		// any time on the start or end day passes, and the noon it is moved to lies within the
		// bounds too.
		if (aDate == null || StringServices.isEmpty(aName) || !isInRange(aDate)) {
			throw new IllegalArgumentException("Invalid milestone '" + aName + "' at " + aDate);
		}
		MilestoneImpl result = (MilestoneImpl) createMilestone(aName, "Milestone");
		result.setDate(aDate);
		return result;
	}

	@Override
	public boolean removeMilestone(Milestone aMilestone) throws IllegalArgumentException, IllegalStateException {
		// Only plain milestones can be removed; the start, the end, null or a milestone of another
		// range give false here and so the exception.
		if (!milestones.remove(aMilestone)) {
			throw new IllegalArgumentException("Not a milestone of this range: " + aMilestone);
		}
		return true;
	}

	@Override
	public List<Milestone> getMilestones(boolean includeStartEnd) throws IllegalStateException {
		if (!includeStartEnd) {
			// A read-only view of the live list, so later additions show through it.
			return Collections.unmodifiableList(milestones);
		}
		// A new list on each call: start first, then the plain milestones in creation order rather
		// than by date, then end.
		List<Milestone> result = new ArrayList<>();
		result.add(start());
		result.addAll(milestones);
		result.add(end());
		return Collections.unmodifiableList(result);
	}

	@Override
	public boolean move(Milestone aMilestone, Date aNewDate) throws IllegalArgumentException {
		// The start and end are not in the list, so they cannot be moved this way.
		if (aNewDate == null || !milestones.contains(aMilestone)) {
			throw new IllegalArgumentException("Can not move " + aMilestone + " to " + aNewDate);
		}
		if (!isInRange(aNewDate)) {
			return false;
		}
		((MilestoneImpl) aMilestone).setDate(aNewDate);
		return true;
	}

	public void addVetoListener(MilestoneVetoListener aVetoListener) {
		vetoListeners.add(aVetoListener);
	}

	public void removeVetoListener(MilestoneVetoListener aVetoListener) {
		// Removes one registration only, so a listener added twice is still asked once.
		vetoListeners.remove(aVetoListener);
	}

	private boolean isInRange(Date aDate) {
		return !aDate.before(getStartDate()) && !aDate.after(getEndDate());
	}

	private StartMilestoneImpl start() throws IllegalStateException {
		if (start == null) {
			throw new IllegalStateException("The range has no start milestone.");
		}
		return start;
	}

	private EndMilestoneImpl end() throws IllegalStateException {
		if (end == null) {
			throw new IllegalStateException("The range has no end milestone.");
		}
		return end;
	}
}
